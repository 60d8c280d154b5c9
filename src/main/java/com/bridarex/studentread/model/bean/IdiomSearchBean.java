/*
 * Holds a status code, a message and a DataBean listing ChengyuBean matches, each with an id and a
 * name.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of chengyuv2/findChengYuV2: the idioms whose name contains the searched text. */
public class IdiomSearchBean {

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
         * Null until filled, so guard it before iterating.
         */
        private List<ChengyuBean> chengyu;

        public List<ChengyuBean> getChengyu() {
            return chengyu;
        }

        public static class ChengyuBean {

            /**
             * chengyu_id identifies the match; chengyu_name is its text. The entry class is not
             * shared with the other idiom replies.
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
