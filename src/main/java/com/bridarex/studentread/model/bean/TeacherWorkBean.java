/*
 * Models the daily homework summary. Under data there are four t_ counts, four s_ counts and four
 * over-time strings, one of each for book, holiday, tangshi and chengyu. A caller reads one
 * homework kind by taking its t_ count, s_ count and deadline string together. Counts stay 0 and
 * times stay null when the response leaves them out.
 */
package com.bridarex.studentread.model.bean;

/**
 * 老师作业当天的数量与截止时间 book/booksTask 的返回。
 */
public class TeacherWorkBean {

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

        /**
         * Each of the three groups lists the kinds in the same order: book, holiday, tangshi,
         * chengyu.
         */
        private int t_book_num;
        private int t_holiday_num;
        private int t_tangshi_num;
        private int t_chengyu_num;
        private int s_book_num;
        private int s_holiday_num;
        private int s_tangshi_num;
        private int s_chengyu_num;
        /**
         * Deadlines stay as strings, not parsed dates, so any parsing or formatting is left to the
         * caller.
         */
        private String book_over_time;
        private String holiday_over_time;
        private String tangshi_over_time;
        private String chengyu_over_time;

        public int getT_book_num() {
            return t_book_num;
        }

        public int getT_holiday_num() {
            return t_holiday_num;
        }

        public int getT_tangshi_num() {
            return t_tangshi_num;
        }

        public int getT_chengyu_num() {
            return t_chengyu_num;
        }

        public int getS_book_num() {
            return s_book_num;
        }

        public int getS_holiday_num() {
            return s_holiday_num;
        }

        public int getS_tangshi_num() {
            return s_tangshi_num;
        }

        public int getS_chengyu_num() {
            return s_chengyu_num;
        }

        public String getBook_over_time() {
            return book_over_time;
        }

        public String getHoliday_over_time() {
            return holiday_over_time;
        }

        public String getTangshi_over_time() {
            return tangshi_over_time;
        }

        public String getChengyu_over_time() {
            return chengyu_over_time;
        }
    }
}
