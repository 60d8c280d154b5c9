/*
 * Models the idiom homework list. The top level has a status and a message, and data holds a
 * chengyu list. Each entry pairs a homework id with an idiom id, the idiom's name and an int
 * stu_status. Missing lists or names stay null.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/**
 * 老师作业（成语）idioms/findIdiomsTask 的返回。
 */
public class TeacherIdiomWorkBean {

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

        private List<ChengyuBean> chengyu;

        public List<ChengyuBean> getChengyu() {
            return chengyu;
        }

        public static class ChengyuBean {

            private int homework_id;
            private int idiom_id;
            private String idiom_name;
            /**
             * Same name and int type as the stu_status inside TeacherIdiomWorkDakaBean's data.
             */
            private int stu_status;

            public int getHomework_id() {
                return homework_id;
            }

            public int getIdiom_id() {
                return idiom_id;
            }

            public String getIdiom_name() {
                return idiom_name;
            }

            public int getStu_status() {
                return stu_status;
            }
        }
    }
}
