/*
 * Carries the status code and message returned when the old phone's code is verified.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更换手机验证旧手机 my/myVerificationCode 的返回。
 */
public class UpdatePhoneCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
