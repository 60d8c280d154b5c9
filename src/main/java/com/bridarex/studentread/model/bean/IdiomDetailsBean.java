/*
 * Wraps one idiom's details: a status code, a message and a DataBean with the name, pronounce,
 * content, example, thesaurus and antonym strings, plus a stu_status int.
 */
package com.bridarex.studentread.model.bean;

/**
 * 成语详情 chengyuv2/findChengYuV2One 的返回。
 */
public class IdiomDetailsBean {

    private int status;
    private String msg;
    /**
     * Null until filled, so check it before reading any detail.
     */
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

        private String name;
        private String pronounce;
        private String content;
        private String example;
        private String thesaurus;
        private String antonym;
        /**
         * An int code whose values this class does not define; it reads 0 until filled, so a 0
         * cannot be told apart from a missing value here.
         */
        private int stu_status;

        public String getName() {
            return name;
        }

        public String getPronounce() {
            return pronounce;
        }

        public String getContent() {
            return content;
        }

        public String getExample() {
            return example;
        }

        public String getThesaurus() {
            return thesaurus;
        }

        public String getAntonym() {
            return antonym;
        }

        public int getStu_status() {
            return stu_status;
        }
    }
}
