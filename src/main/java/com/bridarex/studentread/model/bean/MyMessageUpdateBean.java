package com.bridarex.studentread.model.bean;

/** Reply of my/myChangeSetStudentName: the name and gender update. */
public class MyMessageUpdateBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
