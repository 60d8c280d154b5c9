/*
 * Holds a parsed reply whose DataBean describes one test record. Only question_num and stu_status
 * are numbers; time_spent, correct and created arrive as Strings. Any arithmetic or date handling
 * on those needs parsing by the caller, and a null from an absent key must be checked first.
 */
package com.bridarex.studentread.model.bean;

/** Reply of book/shareStudentShareTestRecord: the shared test record. */
public class ShareResultBean {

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

        private String student_name;
        private String book_name;
        /**
         * Reads 0 both when the key is absent and when the record has no questions.
         */
        private int question_num;
        private String time_spent;
        private String correct;
        private int stu_status;
        private String created;

        public String getStudent_name() {
            return student_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public int getQuestion_num() {
            return question_num;
        }

        public String getTime_spent() {
            return time_spent;
        }

        public String getCorrect() {
            return correct;
        }

        public int getStu_status() {
            return stu_status;
        }

        public String getCreated() {
            return created;
        }
    }
}
