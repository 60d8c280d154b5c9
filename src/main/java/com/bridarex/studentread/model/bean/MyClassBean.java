/*
 * Holds a status code, a message and a DataBean whose student list carries entries with a school,
 * a prompt and a teacher_name.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of my/findStudentMyClass: the pupil's school and class teacher. */
public class MyClassBean {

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

        /**
         * Held as a list even for one student's class, so guard against null or empty before
         * taking an entry.
         */
        private List<StudentBean> student;

        public List<StudentBean> getStudent() {
            return student;
        }

        public static class StudentBean {

            /**
             * All three fields are Strings that read null until filled.
             */
            private String school;
            private String prompt;
            private String teacher_name;

            public String getSchool() {
                return school;
            }

            public String getPrompt() {
                return prompt;
            }

            public String getTeacher_name() {
                return teacher_name;
            }
        }
    }
}
