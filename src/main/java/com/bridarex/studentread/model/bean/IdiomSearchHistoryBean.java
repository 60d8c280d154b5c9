/*
 * Holds a status code, a message and a DataBean with two lists: hotSearch for hot searches and
 * historicalRecord for the student's past searches. Each entry in both lists holds only a name.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of chengyuv2/findChengYuHotSearchAndChengYuHistoricalRecord: hot and past idiom searches. */
public class IdiomSearchHistoryBean {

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
         * The two lists use separate entry classes with an identical single field, so a list of
         * one type cannot be assigned to the other without copying.
         */
        private List<HotSearchBean> hotSearch;
        /**
         * Null until filled, like hotSearch, so guard both before iterating.
         */
        private List<HistoricalRecordBean> historicalRecord;

        public List<HotSearchBean> getHotSearch() {
            return hotSearch;
        }

        public List<HistoricalRecordBean> getHistoricalRecord() {
            return historicalRecord;
        }

        public static class HotSearchBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class HistoricalRecordBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
