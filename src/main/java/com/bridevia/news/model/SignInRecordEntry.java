/*
 * Holds a sign-in summary made of max_sign, a today_is_sign int and a list of per-day records,
 * each a nested bean with day, gold_coin and status. A day's signed state is worked out from
 * status each time it is read rather than taken from a stored flag, and both classes print their
 * fields through toString.
 */
package com.bridevia.news.model;

import java.io.Serializable;
import java.util.List;

public class SignInRecordEntry implements Serializable {

    private int max_sign;
    private int today_is_sign;
    /**
     * Null until setRecords runs; toString then prints "null" for it.
     */
    private List<SignInRecordDataBean> records;

    public int getMax_sign() {
        return max_sign;
    }

    public List<SignInRecordDataBean> getRecords() {
        return records;
    }

    public int getToday_is_sign() {
        return today_is_sign;
    }

    public void setMax_sign(int max_sign) {
        this.max_sign = max_sign;
    }

    public void setRecords(List<SignInRecordDataBean> records) {
        this.records = records;
    }

    public void setToday_is_sign(int today_is_sign) {
        this.today_is_sign = today_is_sign;
    }

    @Override
    public String toString() {
        return "SignInRecordEntry{" +
                "max_sign=" + max_sign +
                ", records=" + records +
                ", today_is_sign=" + today_is_sign +
                '}';
    }

    public static class SignInRecordDataBean implements Serializable {

        private boolean is_sign;
        private int day;
        private int gold_coin;
        private int status; // 1已签到

        /**
         * The gold_coins argument is written to the gold_coin field.
         */
        public SignInRecordDataBean(int day, int gold_coins,int status) {
            this.day = day;
            this.gold_coin = gold_coins;
            this.status = status;
        }

        public int getDay() {
            return day;
        }

        public int getGold_coin() {
            return gold_coin;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Worked out from status alone rather than from the is_sign field: status 1 gives true,
         * and any other value, such as 0 or 2, gives false.
         */
        public boolean isIs_sign() {
            return status==1?true:false;
        }


        public void setDay(int day) {
            this.day = day;
        }

        /**
         * The plural name writes the singular gold_coin field, which getGold_coin returns.
         */
        public void setGold_coins(int gold_coins) {
            this.gold_coin = gold_coins;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Labels the gold_coin value as "gold_coins" in the output.
            return "SignInRecordDataBean{" +
                    "day=" + day +
                    ", gold_coins=" + gold_coin +
                    ", status=" + status +
                    '}';
        }
    }
}
