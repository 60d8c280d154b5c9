/*
 * Wraps one book's introduction: a status code and a DataBean with the title, author, word count,
 * introduction text, cover image string and type string. There is no msg field, so error text from
 * the reply cannot be read through this class.
 */
package com.bridarex.studentread.model.bean;

/**
 * 书籍详情 book/findBookIntroduce 的返回。
 */
public class BooksDetailsBean {

    private int status;
    /**
     * Null until filled, so check it before reading any detail.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String book_name;
        private String author_name;
        /**
         * word_num is an int and reads 0 until filled.
         */
        private int word_num;
        private String introduce;
        private String book_img;
        private String book_type;

        public String getBook_name() {
            return book_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public int getWord_num() {
            return word_num;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getBook_img() {
            return book_img;
        }

        public String getBook_type() {
            return book_type;
        }
    }
}
