/*
 * Holds a parsed reply whose DataBean carries two lists, hot searches and past searches, with each
 * entry reduced to a title string. HotSearchBean and HistoricalRecordBean have identical fields
 * yet are separate types, so code that lists both must handle each type on its own. Either list is
 * null if its key is absent.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of tangshiv2/findTangshiHotSearchAndTangShiHistoricalRecord: hot and past poem searches. */
public class PoemSearchHistoryBean {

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

        private List<HotSearchBean> hotSearch;
        private List<HistoricalRecordBean> historicalRecord;

        public List<HotSearchBean> getHotSearch() {
            return hotSearch;
        }

        public List<HistoricalRecordBean> getHistoricalRecord() {
            return historicalRecord;
        }

        public static class HotSearchBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class HistoricalRecordBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
