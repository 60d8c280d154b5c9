/*
 * Carries the status code and message of a holiday-homework check-in response, read through
 * getters only.
 */
package com.bridarex.studentread.model.bean;

/**
 * 老师假期作业打卡 holidayTask/studentHolidayTaskDoCard 的返回。
 */
public class TeacherHolidayWorkDakaBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
