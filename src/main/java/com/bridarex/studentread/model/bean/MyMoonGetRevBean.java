/*
 * Carries a parsed reply: status and msg at the top, and a DataBean holding the month's record
 * list with the income and pay totals beside it. The totals are separate fields and are not
 * computed from the list here, so nothing makes them equal any sum of the money_record entries.
 */
package com.bridarex.studentread.model.bean;

import java.util.List;

/** Reply of book/showStudnetMoneyRecordTwo: a month's mooncake records and totals. */
public class MyMoonGetRevBean {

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
         * Null when the reply omits the list; each entry pairs an amount with its text and its
         * time string.
         */
        private List<MoneyRecordBean> money_record;
        private int Income_Money;
        private int Pay_Money;

        public List<MoneyRecordBean> getMoney_record() {
            return money_record;
        }

        public int getIncome_Money() {
            return Income_Money;
        }

        public int getPay_Money() {
            return Pay_Money;
        }

        public static class MoneyRecordBean {

            private int stu_status;
            private int state;
            private int money;
            private String record_str;
            private String time;

            public int getStu_status() {
                return stu_status;
            }

            public int getState() {
                return state;
            }

            public int getMoney() {
                return money;
            }

            public String getRecord_str() {
                return record_str;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
