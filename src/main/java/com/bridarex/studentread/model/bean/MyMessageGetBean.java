/*
 * Holds a status code and a DataBean whose student list carries profile entries: the id, name,
 * gender, grade_name, class_name, xuexiao, money and user_name. No msg field is carried, so error
 * text cannot be read through this class.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of my/studentFindMsgByPhone: the pupil's profile. */
public class MyMessageGetBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as a list even for one profile, so guard against null or empty before taking an
         * entry.
         */
        private List<StudentBean> student;

        public List<StudentBean> getStudent() {
            return student;
        }

        public static class StudentBean {

            /**
             * student_id is an int and reads 0 until filled.
             */
            private int student_id;
            private String student_name;
            /**
             * gender is a String, so compare it as text.
             */
            private String gender;
            private String grade_name;
            private String class_name;
            private String xuexiao;
            /**
             * money is an int, so it holds only whole amounts and reads 0 until filled.
             */
            private int money;
            private String user_name;

            public int getStudent_id() {
                return student_id;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getGender() {
                return gender;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getXuexiao() {
                return xuexiao;
            }

            public int getMoney() {
                return money;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
