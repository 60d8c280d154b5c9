/*
 * Models a parsed reply: status and a DataBean wrapping a list of poem entries, each with an id,
 * title, author, dynasty and full content. There is no msg field, so only status signals the
 * outcome. An absent list makes getTangshi() return null rather than an empty list.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of tangshiv2/studentReadTangShiSongCi: the poems the pupil has checked in, a page at a time. */
public class PoemReadBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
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
            private String dynasty;
            private String content;

            public int getTangshi_id() {
                return tangshi_id;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getDynasty() {
                return dynasty;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
