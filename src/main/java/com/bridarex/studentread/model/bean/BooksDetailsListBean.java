/*
 * Wraps a book's chapter list together with its reading progress. DataBean carries two separate
 * lists. The book list has one BookBean per chapter, with its id, description, page span,
 * read_status string and test_BZW count. The progress list holds ProgressBean entries with the
 * cover, title, author, a numeric progress_bar and a percentage string.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 书籍目录与进度 book/showOneBookAllDirectoryAndStatus 的返回。
 */
public class BooksDetailsListBean {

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

        private List<BookBean> book;
        /**
         * Both lists are null until filled; guard them before indexing or iterating.
         */
        private List<ProgressBean> progress;

        public List<BookBean> getBook() {
            return book;
        }

        public List<ProgressBean> getProgress() {
            return progress;
        }

        public static class BookBean {

            private int directory_id;
            private String book_desc;
            /**
             * start_page and end_page bound the chapter. For example, 12 and 30 mean a chapter
             * that runs from page 12 to page 30.
             */
            private int start_page;
            private int end_page;
            /**
             * read_status is a String, not a boolean or int, so any comparison against it must
             * match the text.
             */
            private String read_status;
            private int test_BZW;

            public int getDirectory_id() {
                return directory_id;
            }

            public String getBook_desc() {
                return book_desc;
            }

            public int getStart_page() {
                return start_page;
            }

            public int getEnd_page() {
                return end_page;
            }

            public String getRead_status() {
                return read_status;
            }

            public int getTest_BZW() {
                return test_BZW;
            }
        }

        public static class ProgressBean {

            private String book_img;
            private String book_name;
            private String author_name;
            /**
             * progress_bar is an int and percentage is a String. Neither is derived from the other
             * here, so a bar value and a display text come from different fields.
             */
            private int progress_bar;
            private String percentage;

            public String getBook_img() {
                return book_img;
            }

            public String getBook_name() {
                return book_name;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public int getProgress_bar() {
                return progress_bar;
            }

            public String getPercentage() {
                return percentage;
            }
        }
    }
}
