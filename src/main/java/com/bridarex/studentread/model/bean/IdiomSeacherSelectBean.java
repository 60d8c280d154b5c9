/*
 * Holds a status code, a message and a DataBean with only the chosen idiom's name.
 */
package com.bridarex.studentread.model.bean;

/** Reply of chengyuv2/chooseOneChengYuFromSearch: the idiom picked from the search results. */
public class IdiomSeacherSelectBean {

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
         * Only the name comes back, with no id, so any lookup that follows has to go by name.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
