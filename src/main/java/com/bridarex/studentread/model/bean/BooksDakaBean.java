/*
 * Carries the status code and message returned when the student checks in for one chapter.
 */
package com.bridarex.studentread.model.bean;

/**
 * 章节打卡 book/studentDoCardOneDirectoryFromBook 的返回。
 */
public class BooksDakaBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
