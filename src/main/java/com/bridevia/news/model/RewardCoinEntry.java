/*
 * Holds one coin count that defaults to 0; it has the same shape as ReceiveTaskRewardEntry but is
 * not Serializable.
 */
package com.bridevia.news.model;

public class RewardCoinEntry {

    private int goldCoinCount;

    public int getGoldCoinCount() {
        return goldCoinCount;
    }

    public void setGoldCoinCount(int goldCoinCount) {
        this.goldCoinCount = goldCoinCount;
    }
}
