/*
 * Wraps the reply to a one-chapter test purchase, whether a quote or a charge: a status code, a
 * message and a DataBean with the test_Money amount.
 */
package com.bridarex.studentread.model.bean;

/**
 * 单章节测试询价与扣费 book/studentBuyOneDirectoryTestQuestion 的返回。
 */
public class BooksTestDelOneBean {

    private int status;
    private String msg;
    /**
     * Null until filled, so check it before reading test_Money.
     */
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

        private int test_Money;

        public int getTest_Money() {
            return test_Money;
        }
    }
}
