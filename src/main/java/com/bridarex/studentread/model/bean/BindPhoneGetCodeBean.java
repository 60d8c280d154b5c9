/*
 * Carries the status code and message from the first phone-binding step, the one that requests a
 * code.
 */
package com.bridarex.studentread.model.bean;

/**
 * 绑定手机获取验证码 register/studentBindingPhone 的返回。
 */
public class BindPhoneGetCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
