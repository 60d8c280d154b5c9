/*
 * Holds a parsed reply of status, msg and a DataBean listing homework entries, each joining a
 * homework_id to a book_id, a book name and an int stu_status. Both ids default to 0 when absent,
 * so a 0 id cannot be told apart from a missing one.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 老师假期作业 holidayTask/findHolidayTask 的返回。
 */
public class TeacherHolidayWorkBean {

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
            private int book_id;
            private String book_name;
            private int stu_status;

            public int getHomework_id() {
                return homework_id;
            }

            public int getBook_id() {
                return book_id;
            }

            public String getBook_name() {
                return book_name;
            }

            public int getStu_status() {
                return stu_status;
            }
        }
    }
}
