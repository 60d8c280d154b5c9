/*
 * Wraps the books recommended at the same level: a status code, a message and a DataBean listing
 * BookBean entries. Each entry carries only a book id and a cover image string.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 同级推荐书籍 book/atTheSameLevelRecommended 的返回。
 */
public class BooksDetailsRecomBean {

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
        private List<BookBean> book;

        public List<BookBean> getBook() {
            return book;
        }

        public static class BookBean {

            /**
             * book_id is the only key in an entry; no title comes back.
             */
            private int book_id;
            private String book_img;

            public int getBook_id() {
                return book_id;
            }

            public String getBook_img() {
                return book_img;
            }
        }
    }
}
