/*
 * Wraps the price quote for testing several chapters: a status code, a message and a DataBean
 * whose single test_Money int gives the amount.
 */
package com.bridarex.studentread.model.bean;

/**
 * 多章节测试询价 book/studentBuySomeDirectoryTestQuestion 的返回。
 */
public class BooksTestCountTwoBean {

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
         * Reads 0 until filled, so a zero is not proof of a free test.
         */
        private int test_Money;

        public int getTest_Money() {
            return test_Money;
        }
    }
}
