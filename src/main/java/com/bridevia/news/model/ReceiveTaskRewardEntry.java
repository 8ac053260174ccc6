/*
 * Serializable holder for one coin count, which reads 0 until set.
 */
package com.bridevia.news.model;

import java.io.Serializable;

public class ReceiveTaskRewardEntry implements Serializable {

    private int goldCoinCount;

    public int getGoldCoinCount() {
        return goldCoinCount;
    }

    public void setGoldCoinCount(int goldCoinCount) {
        this.goldCoinCount = goldCoinCount;
    }
}
