/*
 * Wraps one question of a whole-book test: a status code and a DataBean with question_num,
 * question_id, the title, a topic code and the options. It has the same shape as BooksTestOneBean
 * but no msg field.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 整本书测试题 book/studentTestOneBook 的返回。
 */
public class BooksTestThreeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int question_num;
        private int question_id;
        private String title;
        private int topic;
        /**
         * Null until filled, so guard it before indexing an option.
         */
        private List<String> options;

        public int getQuestion_num() {
            return question_num;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public String getTitle() {
            return title;
        }

        public int getTopic() {
            return topic;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
