/*
 * Wraps a book's test directory. DataBean holds a directory list with one DirectoryBean per
 * chapter, giving its id, description, question count, buy_BZW and test_BZW. It also holds a book
 * list of BookBean entries with the cover, title, author and progress. Each DirectoryBean carries
 * a checkbox flag with a setter, the only setter in this file, so a screen can mark chapters on
 * the beans themselves.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 书籍测试目录 book/showOneBookDirectoryAndQuestionNum 的返回。
 */
public class BooksTestListBean {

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
         * Both lists are null until filled; guard them before indexing.
         */
        private List<DirectoryBean> directory;
        private List<BookBean> book;

        public List<DirectoryBean> getDirectory() {
            return directory;
        }

        public List<BookBean> getBook() {
            return book;
        }

        public static class DirectoryBean {

            private int directory_id;
            private String book_desc;
            private int question_num;
            /**
             * buy_BZW and test_BZW are separate ints, and neither is computed from the other here.
             */
            private int buy_BZW;
            private int test_BZW;
            /**
             * Defaults to false. Because setCheckbox writes straight to this bean, the ticked
             * chapters live in these objects, and a freshly built list needs its flags set again.
             */
            private boolean checkbox;

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }

            public int getDirectory_id() {
                return directory_id;
            }

            public String getBook_desc() {
                return book_desc;
            }

            public int getQuestion_num() {
                return question_num;
            }

            public int getBuy_BZW() {
                return buy_BZW;
            }

            public int getTest_BZW() {
                return test_BZW;
            }
        }

        public static class BookBean {

            private String book_img;
            private String book_name;
            private String author_name;
            /**
             * progress_bar is an int and percentage is a String; neither is derived from the other
             * here.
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
