/*
 * Wraps the reply about unfinished past homework: a status code, a message and a DataBean with one
 * int count and a task_time string.
 */
package com.bridarex.studentread.model.bean;

/**
 * 历史未完成作业 book/findHomeworkNumFromHistory 的返回。
 */
public class BannerHolidayBean {

    private int status;
    private String msg;
    /**
     * Null until filled, so guard it before calling getS_num or getTask_time.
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

        private int s_num;
        private String task_time;

        public int getS_num() {
            return s_num;
        }

        public String getTask_time() {
            return task_time;
        }
    }
}
