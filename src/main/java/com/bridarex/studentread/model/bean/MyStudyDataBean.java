/*
 * Holds a parsed study-report reply: status, msg and one DataBean of three counts and a time. Each
 * int reads 0 and each String null when its key is absent, since no code here sets them.
 */
package com.bridarex.studentread.model.bean;

/** Reply of book/findStudyReportByTwoTime: the study report of a date range. */
public class MyStudyDataBean {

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

        private int homework_docard_num;
        private int read_book_num;
        private int questions_num;
        /**
         * Kept as a String, so its format is whatever the reply sends.
         */
        private String answer_time;

        public int getHomework_docard_num() {
            return homework_docard_num;
        }

        public int getRead_book_num() {
            return read_book_num;
        }

        public int getQuestions_num() {
            return questions_num;
        }

        public String getAnswer_time() {
            return answer_time;
        }
    }
}
