/*
 * Wraps a parsed reply whose data holds two parallel lists, kind names and counts. Nothing here
 * ties their lengths together, so code pairing book_type.get(i) with book_num.get(i) should bound
 * i by the shorter list.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of book/reading_Preferences: the pupil's books counted by kind. */
public class MyReadLikeBean {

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

        private List<String> book_type;
        private List<Integer> book_num;

        public List<String> getBook_type() {
            return book_type;
        }

        public List<Integer> getBook_num() {
            return book_num;
        }
    }
}
