/*
 * Row object for the table that SearchListEntryDao maps: a nullable key, an int data type, a URL,
 * titles and a rewarded flag. It is Serializable with a fixed serialVersionUID, and the DAO builds
 * it through the five-argument constructor whose order matches the table's columns.
 */
package com.bridevia.news.model;

import java.io.Serializable;

//搜索列表条目
public class SearchListEntry implements Serializable {
    /**
     * A fixed value keeps objects serialized earlier readable after class changes that would alter
     * a computed UID; changing it makes those old forms fail to load.
     */
    private static final long serialVersionUID = -6885062173135297926L;
    /**
     * Null until insert, when SearchListEntryDao writes the row id back through set_id.
     */
    private Long _id;
    private int dataType; //搜索类型
    private String url;    //URL
    private String titles; //标题
    /**
     * The initializer only repeats the boolean default; the full constructor overwrites it.
     * getRewarded and isRewarded both return this same field.
     */
    private boolean rewarded = false; //是否已奖励
    public SearchListEntry(Long _id, int dataType, String url, String titles,
            boolean rewarded) {
        this._id = _id;
        this.dataType = dataType;
        this.url = url;
        this.titles = titles;
        this.rewarded = rewarded;
    }
    public SearchListEntry() {
    }
    public int getDataType() {
        return this.dataType;
    }
    public boolean getRewarded() {
        return this.rewarded;
    }
    public String getTitles() {
        return this.titles;
    }
    public String getUrl() {
        return this.url;
    }
    public Long get_id() {
        return this._id;
    }
    public boolean isRewarded() {
        return this.rewarded;
    }
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }
    public void setTitles(String titles) {
        this.titles = titles;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }
}
