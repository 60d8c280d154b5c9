/*
 * Reads the reply to a user-name sign-in: a message and a DataBean with the student's phone and a
 * first_login string. Unlike the other replies, it has no status field.
 */
package com.bridarex.studentread.model.bean;

/** Reply of register/studentLoginByUserNameAndPassWord: the user-name sign-in. */
public class LoginUserBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String student_phone;
        /**
         * first_login is a String, not a boolean, so compare it as text.
         */
        private String first_login;

        public String getStudent_phone() {
            return student_phone;
        }

        public String getFirst_login() {
            return first_login;
        }
    }
}
