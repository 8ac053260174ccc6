/*
 * Holds the settings for a screen display: background and close-button flags, a jump address with
 * a delay, a numeric id, start and end times, and a separate text form of the time span. Unlike
 * several sibling beans it does not implement Serializable. Fields are only stored and returned,
 * so keeping start_time, end_time and startEndTime consistent falls to callers.
 */
package com.bridevia.news.model;

public class PlayScreenEntry {

    private int background_status;  // 透明背景
    private int close_button_status;  //是否关闭按钮
    private long end_time;  //结束时间
    private String jump_address;  //跳转页面
    /**
     * An int delay; this class fixes neither its unit nor any range.
     */
    private int jump_after;       //多久后跳转
    private int paly_screen_num;  //播出编号
    private long start_time;      //开始时间
    /**
     * Not derived from start_time and end_time here; it holds only what setStartEndTime received.
     */
    private String startEndTime;


    public int getBackground_status() {
        return background_status;
    }

    public int getClose_button_status() {
        return close_button_status;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getJump_address() {
        return jump_address;
    }

    public int getJump_after() {
        return jump_after;
    }

    public int getPaly_screen_num() {
        return paly_screen_num;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setBackground_status(int background_status) {
        this.background_status = background_status;
    }

    public void setClose_button_status(int close_button_status) {
        this.close_button_status = close_button_status;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setJump_address(String jump_address) {
        this.jump_address = jump_address;
    }

    public void setJump_after(int jump_after) {
        this.jump_after = jump_after;
    }

    public void setPaly_screen_num(int paly_screen_num) {
        this.paly_screen_num = paly_screen_num;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
