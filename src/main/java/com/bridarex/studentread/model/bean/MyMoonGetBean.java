/*
 * Holds a parsed reply as a status code plus one DataBean of four per-source amounts. Nothing here
 * assigns a field, so an absent key leaves an int at 0 and data at null, and callers should check
 * data before reading the amounts.
 */
package com.bridarex.studentread.model.bean;

/** Reply of book/showStudnetMoneyRecordOne: a month's mooncake income (num 1) or spending (num 2) by source. */
public class MyMoonGetBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int Docard_Money;
        private int Reward_Money;
        private int Test_Money;
        private int Other_Money;

        public int getDocard_Money() {
            return Docard_Money;
        }

        public int getReward_Money() {
            return Reward_Money;
        }

        public int getTest_Money() {
            return Test_Money;
        }

        public int getOther_Money() {
            return Other_Money;
        }
    }
}
