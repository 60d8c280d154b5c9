/*
 * Holds a parsed reply whose DataBean gives a poem's header both as text and as pinyin fields,
 * plus an author id, an audio address, a status flag and the body as a list of one-string entries.
 * Each header part pairs with its _pinyin twin, which is separate data and can be absent on its
 * own. No code here sets a field, so absent keys leave ints at 0 and Strings or the list null.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of tangshiv2/findTangshiSongCiContent: a poem's text and header. */
public class PoemzhengwenBean {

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

        private String title;
        private String title_pinyin;
        private String dynasty;
        private String dynasty_pinyin;
        private String author;
        private String author_pinyin;
        /**
         * Reads 0 when absent, and a caller cannot tell that from a real id of 0.
         */
        private int author_id;
        private String mp3_address;
        private int stu_status;
        private List<TangshiBean> tangshi;

        public String getTitle() {
            return title;
        }

        public String getTitle_pinyin() {
            return title_pinyin;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getDynasty_pinyin() {
            return dynasty_pinyin;
        }

        public String getAuthor() {
            return author;
        }

        public String getAuthor_pinyin() {
            return author_pinyin;
        }

        public int getAuthor_id() {
            return author_id;
        }

        public String getMp3_address() {
            return mp3_address;
        }

        public int getStu_status() {
            return stu_status;
        }

        public List<TangshiBean> getTangshi() {
            return tangshi;
        }

        public static class TangshiBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
