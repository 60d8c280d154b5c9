/*
 * Carries the status code and message from the second phone-binding step, which completes the
 * binding.
 */
package com.bridarex.studentread.model.bean;

/**
 * 绑定手机 register/studentBindingPhoneTwo 的返回。
 */
public class BindPhoneSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
