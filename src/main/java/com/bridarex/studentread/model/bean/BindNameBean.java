/*
 * Carries the status code and message returned after a name and gender are bound.
 */
package com.bridarex.studentread.model.bean;

/**
 * 绑定姓名性别 register/studentUpDataName 的返回。
 */
public class BindNameBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
