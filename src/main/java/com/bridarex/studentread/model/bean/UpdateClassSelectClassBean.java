/*
 * Models the class choices shown for selection. The top level has a status and a message, and data
 * holds a list of entries with a grade name and a class name. The list sits under the JSON key
 * class.
 */
package com.bridarex.studentread.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 选择班级显示 my/receiveTeacherId 的返回。
 */
public class UpdateClassSelectClassBean {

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

            private String grade_name;
            private String class_name;

            public String getGrade_name() {
                return grade_name;
            }

            public String getClass_name() {
                return class_name;
            }
        }
    }
}
