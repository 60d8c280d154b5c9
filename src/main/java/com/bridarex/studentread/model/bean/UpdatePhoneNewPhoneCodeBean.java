/*
 * Carries the status code and message returned when the new phone is confirmed.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更换手机确认新手机 my/myChangeStudentNewPhone 的返回。
 */
public class UpdatePhoneNewPhoneCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
