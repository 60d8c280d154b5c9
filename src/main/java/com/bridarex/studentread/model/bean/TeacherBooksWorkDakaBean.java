/*
 * Carries only status and msg, with no data part, so status and msg are the whole result.
 */
package com.bridarex.studentread.model.bean;

/**
 * 老师作业（电子书）打卡 book/studentBooksTaskDoCard 的返回。
 */
public class TeacherBooksWorkDakaBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
