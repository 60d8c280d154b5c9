/*
 * Holds a parsed reply of status, msg and a DataBean listing books that have only an id, a name
 * and an int s_num. Since no code here sets the fields, an absent s_num or book_id reads 0, which
 * cannot be told apart from a real 0.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 老师作业（电子书）书籍列表 book/findBooksTask 的返回。
 */
public class TeacherBooksWorkBean {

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
            private String book_name;
            private int s_num;

            public int getBook_id() {
                return book_id;
            }

            public String getBook_name() {
                return book_name;
            }

            public int getS_num() {
                return s_num;
            }
        }
    }
}
