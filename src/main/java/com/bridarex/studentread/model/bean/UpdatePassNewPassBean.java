/*
 * Carries the status code and message returned after submitting a new password.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更改密码 my/myChangeStudentPassWord 的返回。
 */
public class UpdatePassNewPassBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
