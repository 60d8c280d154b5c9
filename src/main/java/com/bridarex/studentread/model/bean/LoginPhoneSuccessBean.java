package com.bridarex.studentread.model.bean;

/** Reply of register/studentLoginByPhoneAndCaptcha: the phone and code check. */
public class LoginPhoneSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
