/*
 * Carries the status code and message for sending a code to the new phone.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更换手机发送新手机验证码 my/myChangeStudentPhone 的返回。
 */
public class UpdatePhoneNewPhoneBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
