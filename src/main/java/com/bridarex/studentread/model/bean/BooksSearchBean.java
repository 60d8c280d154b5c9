/*
 * Wraps the results of a search by title or author: a status code and a DataBean listing BookBean
 * matches with an id, a name and an author. No msg field is carried.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 按书名或作者搜索书籍 book/findBookByBookNameOrAuthor 的返回。
 */
public class BooksSearchBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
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
             * book_id is the only numeric key in a match; book_name and author are plain text.
             */
            private int book_id;
            private String book_name;
            private String author;

            public int getBook_id() {
                return book_id;
            }

            public String getBook_name() {
                return book_name;
            }

            public String getAuthor() {
                return author;
            }
        }
    }
}
