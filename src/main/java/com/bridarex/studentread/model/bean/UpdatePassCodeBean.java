/*
 * Carries the status code and message returned when the password-change verification code is
 * checked.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更改密码验证码校验 my/myStudentLoginByPhoneAndCaptcha 的返回。
 */
public class UpdatePassCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
