/*
 * Holds a parsed reply whose DataBean lists entries that each pair a homework_id and a
 * directory_id with a description, a page range and several status values. Every field is set only
 * from the reply; ints read 0 and Strings null when a key is absent.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 老师作业（电子书）章节列表 book/findBookDirectoryMsgByBookId 的返回。
 */
public class TeacherBooksWorkSonBean {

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

        public List<BookBean> getBook() {
            return book;
        }

        public static class BookBean {

            private int homework_id;
            private int directory_id;
            private String book_desc;
            /**
             * The range t_start_page to t_end_page is two independent ints, and nothing here
             * ensures that the start does not pass the end.
             */
            private int t_start_page;
            private int t_end_page;
            private int stu_status;
            /**
             * Unlike stu_status, this status is a String, so it has to be compared as text, not as
             * a number.
             */
            private String read_status;
            private int test_BZW;
            private int buy_BZW;

            public int getHomework_id() {
                return homework_id;
            }

            public int getDirectory_id() {
                return directory_id;
            }

            public String getBook_desc() {
                return book_desc;
            }

            public int getT_start_page() {
                return t_start_page;
            }

            public int getT_end_page() {
                return t_end_page;
            }

            public int getStu_status() {
                return stu_status;
            }

            public String getRead_status() {
                return read_status;
            }

            public int getTest_BZW() {
                return test_BZW;
            }

            public int getBuy_BZW() {
                return buy_BZW;
            }
        }
    }
}
