/*
 * Carries the status code and message returned after the login device is recorded.
 */
package com.bridarex.studentread.model.bean;

/**
 * 记录登录设备 register/saveStudentLoginIP 的返回。
 */
public class GetUserMenegerBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
