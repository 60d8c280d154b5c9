/*
 * Carries only the banner reply's status code and message, which read 0 and null until filled.
 */
package com.bridarex.studentread.model.bean;

/**
 * 首页轮播图 semester/findStudentBanner 的返回。
 */
public class BannerBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
