/*
 * Wraps a parsed reply whose DataBean holds a single introduction string. That string is null if
 * either data or its key is absent, so callers check both levels before use.
 */
package com.bridarex.studentread.model.bean;

/** Reply of tangshiv2/findfindTangshiSongCiAuthor: the introduction of a poem's author. */
public class PoemzuozheBean {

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

        private String author_introduction;

        public String getAuthor_introduction() {
            return author_introduction;
        }
    }
}
