/*
 * Event object that carries a single String message, set once in the constructor.
 */
package com.bridarex.studentread.model.event;

/**
 * EventBus 事件
 */
public class FirstEvent {
    private String msg;

    public FirstEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
