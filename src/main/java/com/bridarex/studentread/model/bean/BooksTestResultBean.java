/*
 * Wraps the outcome of a submitted test: the reward, the question count, the time spent, a correct
 * string, right and wrong counts, a share id and per-question results. Each ResultsBean pairs
 * Question_ID and Test_Question_ID with a Right_OR_Wrong string.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 提交测试结果 book/saveStudentTestRecord 的返回。
 */
public class BooksTestResultBean {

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

        private int reward_money;
        private int question_num;
        /**
         * time_spent is a String, so any arithmetic on the duration needs parsing first.
         */
        private String time_spent;
        /**
         * correct is also a String, not a number.
         */
        private String correct;
        /**
         * right_num and wrong_num are separate ints, and nothing here checks that they add up to
         * question_num. For example, 10 questions with 7 right should give 3 wrong.
         */
        private int right_num;
        private int wrong_num;
        private int share_id;
        /**
         * Null until filled, so guard it before iterating.
         */
        private List<ResultsBean> results;

        public int getReward_money() {
            return reward_money;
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

        public int getShare_id() {
            return share_id;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            private int Question_ID;
            private int Test_Question_ID;
            /**
             * Right_OR_Wrong is text, so match it as a string rather than as a flag.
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
