/*
 * Models the poem homework list. The top level has a status and a message, and data holds a
 * tangshi list. Each entry holds a homework id, a poem id, a title, a dynasty, an author and
 * stu_status. The shape matches the idiom homework bean, with poem fields in place of the idiom
 * name.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 老师作业（诗词）tangshiv2/findTangPoetryTask 的返回。
 */
public class TeacherPoemWorkBean {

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

        private List<TangshiBean> tangshi;

        public List<TangshiBean> getTangshi() {
            return tangshi;
        }

        public static class TangshiBean {

            private int homework_id;
            private int tangshi_id;
            private String title;
            private String dynasty;
            private String author;
            /**
             * Same name and int type as the stu_status in TeacherPoemWorkDakaBean's data.
             */
            private int stu_status;

            public int getHomework_id() {
                return homework_id;
            }

            public int getTangshi_id() {
                return tangshi_id;
            }

            public String getTitle() {
                return title;
            }

            public String getDynasty() {
                return dynasty;
            }

            public String getAuthor() {
                return author;
            }

            public int getStu_status() {
                return stu_status;
            }
        }
    }
}
