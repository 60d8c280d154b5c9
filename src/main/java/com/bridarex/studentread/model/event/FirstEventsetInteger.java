/*
 * Event object that carries a Set of Integers; the constructor keeps the caller's set by
 * reference, not a copy.
 */
package com.bridarex.studentread.model.event;

import java.util.Set;

/**
 * EventBus 事件
 */
public class FirstEventsetInteger {
    private Set<Integer> msg;

    public FirstEventsetInteger(Set<Integer> msg) {
        this.msg = msg;
    }

    public Set<Integer> getMsg() {
        return msg;
    }
}
