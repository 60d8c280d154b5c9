/*
 * Event object that carries a single int message, set once in the constructor.
 */
package com.bridarex.studentread.model.event;

/**
 * EventBus 事件
 */
public class FirstEventInt {
    private int msg;

    public FirstEventInt(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
