/*
 * Holds a parsed reply whose DataBean has two lists, teacher and student. TeacherBean declares no
 * fields, so its entries carry no readable data and only that list's size is usable. Each
 * StudentBean gives a time string and a start and an end page as ints.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 老师作业（电子书）打卡历史 book/studentBooksTaskShow 的返回。
 */
public class TeacherBooksWorkHistoryBean {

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

        private List<TeacherBean> teacher;
        private List<StudentBean> student;

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public List<StudentBean> getStudent() {
            return student;
        }

        /** 老师布置的作业；应用不读取其字段。 */
        public static class TeacherBean {
        }

        public static class StudentBean {

            private String s_time;
            /**
             * Nothing here checks that the start page is at most the end page.
             */
            private int s_start_page;
            private int s_end_page;

            public String getS_time() {
                return s_time;
            }

            public int getS_start_page() {
                return s_start_page;
            }

            public int getS_end_page() {
                return s_end_page;
            }
        }
    }
}
