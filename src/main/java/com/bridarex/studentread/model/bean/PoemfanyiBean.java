/*
 * Wraps a parsed reply whose DataBean holds a list of entries, each carrying one translation
 * string. To show the whole translation, iterate the list in order, and treat a null data or null
 * list as no translation.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of tangshiv2/findfindTangshiSongCiTranslation: a poem's translation. */
public class PoemfanyiBean {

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

        private List<TranslationBean> translation;

        public List<TranslationBean> getTranslation() {
            return translation;
        }

        public static class TranslationBean {

            private String translation;

            public String getTranslation() {
                return translation;
            }
        }
    }
}
