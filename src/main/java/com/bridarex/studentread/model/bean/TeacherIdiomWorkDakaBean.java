/*
 * Models the idiom check-in response: a status, a message and, under data, a single int
 * stu_status. Check data for null before calling getStu_status().
 */
package com.bridarex.studentread.model.bean;

/**
 * 老师作业（成语）打卡 idioms/findStudentIdiomsDoCard 的返回。
 */
public class TeacherIdiomWorkDakaBean {

    private int status;
    private String msg;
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

        private int stu_status;

        public int getStu_status() {
            return stu_status;
        }
    }
}
