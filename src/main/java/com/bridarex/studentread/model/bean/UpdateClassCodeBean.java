/*
 * Carries the status code and message returned when the class-change verification code is checked.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更换班级验证码校验 my/myStudentLoginByPhoneAndCaptcha 的返回。
 */
public class UpdateClassCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
