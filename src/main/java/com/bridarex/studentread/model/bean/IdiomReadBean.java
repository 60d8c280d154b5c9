/*
 * Wraps the idioms the student has read: a status code and a DataBean listing ChengyuBean entries,
 * each with an id and a name. No msg field is carried.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 已读成语 chengyuv2/studentReadChengYu 的返回。
 */
public class IdiomReadBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until filled, so guard it before iterating.
         */
        private List<ChengyuBean> chengyu;

        public List<ChengyuBean> getChengyu() {
            return chengyu;
        }

        public static class ChengyuBean {

            /**
             * chengyu_id is the key and chengyu_name is the text. The entry class is separate from
             * the ones in the other idiom replies, so entries must be copied to move between them.
             */
            private int chengyu_id;
            private String chengyu_name;

            public int getChengyu_id() {
                return chengyu_id;
            }

            public String getChengyu_name() {
                return chengyu_name;
            }
        }
    }
}
