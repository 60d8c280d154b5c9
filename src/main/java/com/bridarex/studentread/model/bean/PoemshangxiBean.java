/*
 * Wraps a parsed reply whose DataBean holds a list of entries, each carrying one appreciation
 * string. The full appreciation is read by walking the entries in list order, and a null data or
 * null list means there is nothing to show.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of tangshiv2/findfindTangshiSongCiAppreciation: a poem's appreciation. */
public class PoemshangxiBean {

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

        private List<AppreciationBean> appreciation;

        public List<AppreciationBean> getAppreciation() {
            return appreciation;
        }

        public static class AppreciationBean {

            private String appreciation;

            public String getAppreciation() {
                return appreciation;
            }
        }
    }
}
