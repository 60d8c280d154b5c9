/*
 * Carries the status code and message for requesting a class-change verification code.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更换班级获取验证码 my/mySendCaptcha 的返回。
 */
public class UpdateClassGetCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
