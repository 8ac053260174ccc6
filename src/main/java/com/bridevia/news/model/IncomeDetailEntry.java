/*
 * Holds one income record as a Serializable bean: a coin amount, a name and a time, with no
 * validation.
 */
package com.bridevia.news.model;

import java.io.Serializable;

public class IncomeDetailEntry implements Serializable {

    private int gold_coin;
    private String income_name;
    /**
     * The time is kept as a String and is never parsed here.
     */
    private String income_time;

    public int getGold_coin() {
        return gold_coin;
    }

    public String getIncome_name() {
        return income_name;
    }

    public String getIncome_time() {
        return income_time;
    }

    public void setGold_coin(int gold_coin) {
        this.gold_coin = gold_coin;
    }

    public void setIncome_name(String income_name) {
        this.income_name = income_name;
    }

    public void setIncome_time(String income_time) {
        this.income_time = income_time;
    }
}
