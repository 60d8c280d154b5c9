/*
 * Wraps a chapter's check-in history. DataBean holds a list of DoCardBean entries, and each entry
 * gives the created time string and the page span the check-in covered, from start_page to
 * end_page.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 章节打卡记录 book/showOneDirectoryAndAllDoCard 的返回。
 */
public class BooksDakaHistoryBean {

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
         * Null until filled, so guard it before iterating.
         */
        private List<DoCardBean> doCard;

        public List<DoCardBean> getDoCard() {
            return doCard;
        }

        public static class DoCardBean {

            private String created;
            /**
             * Both page ints read 0 until filled.
             */
            private int start_page;
            private int end_page;

            public String getCreated() {
                return created;
            }

            public int getStart_page() {
                return start_page;
            }

            public int getEnd_page() {
                return end_page;
            }
        }
    }
}
