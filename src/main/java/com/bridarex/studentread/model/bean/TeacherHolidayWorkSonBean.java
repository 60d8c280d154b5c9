/*
 * Models the chapter list for one holiday-homework book. The top level has a status and a message,
 * and data holds a book list. Each entry carries book and directory ids, a description, a page
 * range, a read status and a test_BZW value. Getters return the stored values unchanged. The list
 * and string fields stay null when absent, and the int fields stay 0.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 老师假期作业章节 book/showOneBookAllDirectoryAndStatus 的返回。
 */
public class TeacherHolidayWorkSonBean {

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

            private int book_id;
            private int directory_id;
            private String book_desc;
            private int start_page;
            private int end_page;
            /**
             * Read status is kept as a String, unlike the int status fields, so callers compare it
             * as text.
             */
            private String read_status;
            private int test_BZW;

            public int getBook_id() {
                return book_id;
            }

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
    }
}
