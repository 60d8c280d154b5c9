/*
 * Wraps the charge for testing several chapters: a status code, a message and a DataBean with
 * test_Money and bzw_num. It shares its endpoint with BooksTestCountTwoBean but also reads
 * bzw_num.
 */
package com.bridarex.studentread.model.bean;

/**
 * 多章节测试扣费 book/studentBuySomeDirectoryTestQuestion 的返回。
 */
public class BooksTestDelTwoBean {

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

        private int test_Money;
        /**
         * Reads 0 until filled.
         */
        private int bzw_num;

        public int getTest_Money() {
            return test_Money;
        }

        public int getBzw_num() {
            return bzw_num;
        }
    }
}
