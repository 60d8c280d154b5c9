/*
 * Carries the status code and message returned after setting the student's grade and class.
 */
package com.bridarex.studentread.model.bean;

/**
 * 设置年级和班级 my/setStudentGradeAndClass 的返回。
 */
public class UpdateClassSuccessBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
