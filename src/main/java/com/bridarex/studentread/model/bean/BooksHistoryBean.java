/*
 * Wraps the opening data of the book-search screen. hot_book lists hot searches and record_book
 * lists the student's past searches, and each entry holds only a book_name.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 书籍热门搜索与搜索记录 book/findHotSearchAndHistoricalRecord 的返回。
 */
public class BooksHistoryBean {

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
         * The two lists use separate entry classes with the same single field, so a list of one
         * type cannot be assigned to the other without copying.
         */
        private List<HotBookBean> hot_book;
        /**
         * Either list stays null until filled.
         */
        private List<RecordBookBean> record_book;

        public List<HotBookBean> getHot_book() {
            return hot_book;
        }

        public List<RecordBookBean> getRecord_book() {
            return record_book;
        }

        public static class HotBookBean {

            private String book_name;

            public String getBook_name() {
                return book_name;
            }
        }

        public static class RecordBookBean {

            private String book_name;

            public String getBook_name() {
                return book_name;
            }
        }
    }
}
