/*
 * Models the list of in-class test records for a book. Under data, a results list holds entries,
 * each with a record id, a creation time string and a correct value as received. The list is null
 * when absent.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 随堂考试记录 book/findStudentTestBookAllTestRecord 的返回。
 */
public class TestHistoryBean {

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

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            private int record_id;
            private String created;
            /**
             * correct is kept as a String, so callers must parse it before doing any arithmetic
             * with it.
             */
            private String correct;

            public int getRecord_id() {
                return record_id;
            }

            public String getCreated() {
                return created;
            }

            public String getCorrect() {
                return correct;
            }
        }
    }
}
