/*
 * Wraps a parsed reply whose DataBean lists notes, each entry holding one explanation string.
 * Iterate the list in order to show all of them, and check both data and the list for null first.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of tangshiv2/findTangshiSongCiAnnotation: a poem's notes. */
public class PoemzhushiBean {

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

        private List<ExplanationBean> explanation;

        public List<ExplanationBean> getExplanation() {
            return explanation;
        }

        public static class ExplanationBean {

            private String explanation;

            public String getExplanation() {
                return explanation;
            }
        }
    }
}
