/*
 * Models the class lookup by invite code. The top level has a status and a message, and data holds
 * a list of classes, each with a teacher name and a school. The list sits under the JSON key
 * class.
 */
package com.bridarex.studentread.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 按邀请码查老师的班级 my/receiveTeacherId 的返回。
 */
public class UpdateClassBean {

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

        @SerializedName("class")
        private List<ClassBean> classX;

        public List<ClassBean> getClassX() {
            return classX;
        }

        public static class ClassBean {

            private String teacher_name;
            private String school;

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getSchool() {
                return school;
            }
        }
    }
}
