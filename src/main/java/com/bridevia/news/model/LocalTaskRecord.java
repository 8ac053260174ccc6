/*
 * Row object for the table that LocalTaskRecordDao maps: an optional key, a record type, a
 * duration, a day string and a user id. The DAO builds objects with the five-argument constructor
 * when it reads rows, while the empty constructor and setters serve for building new records.
 */
package com.bridevia.news.model;

//本地端任务记录表
public class LocalTaskRecord {
    /**
     * A Long rather than a long, so it can stay null before insert; LocalTaskRecordDao then writes
     * the new row id back through set_id.
     */
    private Long _id;
    private int recordType; //记录类型
    private int duration; //时长
    private String dayTime; //记录时间（天）
    private String userId; //用户编号
    /**
     * The argument order matches the column order 0 to 4 that LocalTaskRecordDao.readEntity passes
     * in, so reordering parameters breaks reading.
     */
    public LocalTaskRecord(Long _id, int recordType, int duration, String dayTime,
            String userId) {
        this._id = _id;
        this.recordType = recordType;
        this.duration = duration;
        this.dayTime = dayTime;
        this.userId = userId;
    }
    public LocalTaskRecord() {
    }
    public String getDayTime() {
        return this.dayTime;
    }
    public int getDuration() {
        return this.duration;
    }
    public int getRecordType() {
        return this.recordType;
    }
    public String getUserId() {
        return this.userId;
    }
    public Long get_id() {
        return this._id;
    }
    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }
}
