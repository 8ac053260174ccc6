/*
 * Tracks one timed task: a type, a target duration, elapsed time added through addTaskDuration,
 * and a finish flag. finish changes only through setFinish; the class never compares
 * curTaskDuration with duration.
 */
package com.bridevia.news.model;

public class TaskDetail  {

    private int type;
    private long duration;
    private boolean finish = false;
    private long curTaskDuration = 0;

    public TaskDetail(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    /**
     * Adds with no cap, so time past the target keeps counting; adding 40 then 30 against a
     * duration of 60 leaves 70.
     */
    public void addTaskDuration(long passDuration){
        curTaskDuration+=passDuration;
    }

    public long getCurTaskDuration() {
        return curTaskDuration;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setCurTaskDuration(long curTaskDuration) {
        this.curTaskDuration = curTaskDuration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setType(int type) {
        this.type = type;
    }

}
