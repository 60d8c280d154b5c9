/*
 * Models one test record in detail. Under data come the book description and the test time, then
 * question, right and wrong counts, time spent and correct as text. A results list gives one entry
 * per question with two ids and a right-or-wrong value. Reference fields stay null and int fields
 * stay 0 when absent.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 随堂考试记录详情 book/findStudentTestBookAllTestRecordToOne 的返回。
 */
public class TestHistoryDetailsBean {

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

        private String book_desc;
        private String test_time;
        /**
         * question_num, right_num and wrong_num are stored independently; nothing here checks that
         * right plus wrong equals the question count.
         */
        private int question_num;
        /**
         * test_time and time_spent are text as received, so callers must parse them before
         * comparing or summing.
         */
        private String time_spent;
        private String correct;
        private int right_num;
        private int wrong_num;
        private List<ResultsBean> results;

        public String getBook_desc() {
            return book_desc;
        }

        public String getTest_time() {
            return test_time;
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

        public int getRight_num() {
            return right_num;
        }

        public int getWrong_num() {
            return wrong_num;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            private int Question_ID;
            private int Test_Question_ID;
            /**
             * Right_OR_Wrong is a String, so each question's result is compared as text rather
             * than as a boolean.
             */
            private String Right_OR_Wrong;

            public int getQuestion_ID() {
                return Question_ID;
            }

            public int getTest_Question_ID() {
                return Test_Question_ID;
            }

            public String getRight_OR_Wrong() {
                return Right_OR_Wrong;
            }
        }
    }
}
