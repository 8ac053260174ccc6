/*
 * Holds the settings of a floating layer as plain fields with getters and setters: close, drag and
 * edge-snap flags, a jump address, and start and end times, plus a separate text form of the time
 * span. No method checks or derives anything, so callers must keep the fields consistent with each
 * other.
 */
package com.bridevia.news.model;

public class FloatLayerEntry {

    /**
     * The status flags are ints, and this class fixes no meaning for their values.
     */
    private int close_status; //是否关闭浮窗
    private int drag_status;  //是否可拖动浮窗
    private long end_time;    //结束时间
    private String jump_address;  //跳转地址
    private long start_time;      //开始时间
    private int suction_side_status;  //是否吸边浮窗
    /**
     * startEndTime is never computed from start_time and end_time here; it holds only what
     * setStartEndTime was given.
     */
    private String startEndTime;


    public int getClose_status() {
        return close_status;
    }

    public int getDrag_status() {
        return drag_status;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getJump_address() {
        return jump_address;
    }

    public String getStartEndTime() {
        return startEndTime;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getSuction_side_status() {
        return suction_side_status;
    }

    public void setClose_status(int close_status) {
        this.close_status = close_status;
    }

    public void setDrag_status(int drag_status) {
        this.drag_status = drag_status;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setJump_address(String jump_address) {
        this.jump_address = jump_address;
    }

    public void setStartEndTime(String startEndTime) {
        this.startEndTime = startEndTime;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setSuction_side_status(int suction_side_status) {
        this.suction_side_status = suction_side_status;
    }
}
