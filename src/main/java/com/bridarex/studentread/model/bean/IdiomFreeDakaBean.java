/*
 * Carries the status code and message returned when the student checks in for an idiom.
 */
package com.bridarex.studentread.model.bean;

/**
 * 成语打卡 chengyuv2/studentDoCardChnegYu 的返回。
 */
public class IdiomFreeDakaBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
