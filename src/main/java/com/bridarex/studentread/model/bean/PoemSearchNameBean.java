/*
 * Holds a parsed search reply: status, msg and a DataBean whose list gives only the poem id, title
 * and author for each match. Unlike the other poem entries, these carry no dynasty or content, so
 * tangshi_id is the only handle on a match beyond its names.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of tangshiv2/findOneTangShiSongCi: the poems matching a title, an author or title initials. */
public class PoemSearchNameBean {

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

        private List<TangshiBean> tangshi;

        public List<TangshiBean> getTangshi() {
            return tangshi;
        }

        public static class TangshiBean {

            private int tangshi_id;
            private String title;
            private String author;

            public int getTangshi_id() {
                return tangshi_id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }
        }
    }
}
