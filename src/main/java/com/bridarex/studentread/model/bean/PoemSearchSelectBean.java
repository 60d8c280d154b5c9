/*
 * Holds a parsed reply whose DataBean puts the poem's title, dynasty and author at the top level
 * and its text in a list of one-field entries. The text is split across list items rather than
 * held as one string, so showing the whole poem means walking getTangshi() in order. A null list
 * means there is no text.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of tangshiv2/chooseOnePoetryFromSearch: the preview of the poem picked from the search. */
public class PoemSearchSelectBean {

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
        private String dynasty;
        private String author;
        private List<TangshiBean> tangshi;

        public String getTitle() {
            return title;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getAuthor() {
            return author;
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
