package com.bridarex.studentread.model.bean;

/** Reply of register/studentRegister: asks for a sign-in code for a phone. */
public class LoginPhoneGetcodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
