/*
 * Holds two int settings that both default to 0, with no unit or range check applied here.
 */
package com.bridevia.news.model;

public class RewardConfigEntry {

    /**
     * The field name gives no unit, and nothing in this class relates it to valid_time_limit.
     */
    private int circle_time;
    private int valid_time_limit; //阅读有效最小时间

    public int getCircle_time() {
        return circle_time;
    }

    public int getValid_time_limit() {
        return valid_time_limit;
    }

    public void setCircle_time(int circle_time) {
        this.circle_time = circle_time;
    }

    public void setValid_time_limit(int valid_time_limit) {
        this.valid_time_limit = valid_time_limit;
    }
}
