/*
 * Carries the status code and message for requesting a password-change verification code.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更改密码获取验证码 my/mySendCaptcha 的返回。
 */
public class UpdatePassGetCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
