/*
 * Carries the status code and message for sending a verification code to the old phone, exposed
 * through getters only.
 */
package com.bridarex.studentread.model.bean;

/**
 * 更换手机获取旧手机验证码 my/mySendCaptchaToStudentPhone 的返回。
 */
public class UpdatePhoneGetCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        public static class CaptchaBean {
        }
    }
}
