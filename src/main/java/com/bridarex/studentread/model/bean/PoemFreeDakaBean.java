package com.bridarex.studentread.model.bean;

/** Reply of tangshiv2/studentDoCardTangShiSongCi: a poem check-in. */
public class PoemFreeDakaBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
