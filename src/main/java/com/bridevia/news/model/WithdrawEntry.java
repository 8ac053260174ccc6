/*
 * Serializable withdrawal option made of an int money amount, a coins string and an isCheck
 * selection flag, all set by the constructor and changeable through setters.
 */
package com.bridevia.news.model;

import java.io.Serializable;

public class WithdrawEntry implements Serializable {

    private int money;
    private String coins;
    private boolean isCheck;

    public WithdrawEntry(int money, String coins, boolean isCheck) {
        this.money = money;
        this.coins = coins;
        this.isCheck = isCheck;
    }

    public String getCoins() {
        return coins;
    }

    public int getMoney() {
        return money;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The setter name pairs with isCheck as the accessors of a boolean property "check".
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setMoney(int money) {
        this.money = money;
    }

}
