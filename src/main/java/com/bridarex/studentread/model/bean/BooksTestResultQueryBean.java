/*
 * Wraps one answered question for review: a topic code, the title, the options, the correct answer
 * list and the student's answer list.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 查看单题答案 book/findOneQuestion 的返回。
 */
public class BooksTestResultQueryBean {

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

        private int topic;
        private String title;
        private List<String> options;
        /**
         * answer and student_answer are both lists, so a question can carry several correct or
         * chosen entries; compare them as lists, not as single strings.
         */
        private List<String> answer;
        /**
         * Null until filled, like answer, so guard both before comparing.
         */
        private List<String> student_answer;

        public int getTopic() {
            return topic;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getOptions() {
            return options;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public List<String> getStudent_answer() {
            return student_answer;
        }
    }
}
