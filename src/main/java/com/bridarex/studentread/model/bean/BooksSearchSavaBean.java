/*
 * Carries the status code and message returned after one book is chosen from the search results.
 */
package com.bridarex.studentread.model.bean;

/**
 * 选择搜索结果 book/chooseOneBookFromFindBooks 的返回。
 */
public class BooksSearchSavaBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
