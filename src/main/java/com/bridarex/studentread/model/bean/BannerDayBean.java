/*
 * Wraps the reply about today's homework: a status code, a message and a nested DataBean holding
 * two int counts and an over_time string.
 */
package com.bridarex.studentread.model.bean;

/**
 * 今日作业数量 book/findHomeworkNumFromToday 的返回。
 */
public class BannerDayBean {

    private int status;
    private String msg;
    /**
     * Null until filled, so check it before reading t_num, s_num or over_time, even when status is
     * set.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int t_num;
        private int s_num;
        private String over_time;

        public int getT_num() {
            return t_num;
        }

        public int getS_num() {
            return s_num;
        }

        public String getOver_time() {
            return over_time;
        }
    }
}
