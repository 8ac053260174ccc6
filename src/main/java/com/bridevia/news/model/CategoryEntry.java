/*
 * Describes one article category or channel entry, with a row id that CategoryEntryDao uses for
 * storage and int constants for its display type, tab and fixed state. generateUniqueCode derives
 * uniqueCode from the other fields. The setters do not update uniqueCode themselves, so
 * generateUniqueCode must be called again after code, name, type, tabType or sort change.
 */
package com.bridevia.news.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 文章/新闻分类 Model
 *
 */
public class CategoryEntry implements Serializable {

    private static final long serialVersionUID = 4117118393916001109L;

    private Long _id;

    /**
     * 分类类型 type
     */
    public static final int TYPE_TITLE_MY = 0;
    public static final int TYPE_TITLE_OTHER = 1;
    public static final int TYPE_CHANNEL_MY = 2;
    public static final int TYPE_CHANNEL_OTHER = 3;
    public static final int TYPE_CHANNEL_EMPTY = 4;

    /**
     * tab_type
     */
    public static final int TYPE_TAB_NEWS = 1;
    public static final int TYPE_TAB_VIDEOS = 2;

    public int type;

    public String code;

    public String name;

    /**
     * 固定频道 fixed
     */
    public static final int TYPE_FIXED_NORMAL = 0;
    public static final int TYPE_FIXED_PINNED = 1;

    /**
     * Starts as TYPE_FIXED_NORMAL. isPinned compares this field with TYPE_FIXED_PINNED, which is
     * separate from the boolean pinned field that getPinned returns and the DAO stores.
     */
    public int fixed = CategoryEntry.TYPE_FIXED_NORMAL;

    public int sort;

    /**
     * -1 means no code has been derived; it stays so until generateUniqueCode or setUniqueCode
     * runs.
     */
    private int uniqueCode = -1;

    private int tabType;

    public boolean pinned = false;

    public CategoryEntry() {
    }

    public CategoryEntry(int uniqueCode, String name, int type) {
        this.uniqueCode = uniqueCode;
        this.name = name;
        this.type = type;
    }

    public CategoryEntry(Long _id, int type, String code, String name, int fixed, int sort, int uniqueCode, int tabType, boolean pinned) {
        this._id = _id;
        this.type = type;
        this.code = code;
        this.name = name;
        this.fixed = fixed;
        this.sort = sort;
        this.uniqueCode = uniqueCode;
        this.tabType = tabType;
        this.pinned = pinned;
    }

    public CategoryEntry(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /**
     * When code and name are both empty the result is -1, and an empty code uses name.hashCode()
     * alone. Otherwise the method hashes the concatenation of code, name, type, tabType and sort:
     * code "news", name "News", type 2, tabType 1 and sort 0 build "newsNews210". A null name in
     * that case is appended as "null". Hashes can collide, so two equal codes do not prove two
     * equal entries.
     */
    public void generateUniqueCode() {
        if (TextUtils.isEmpty(this.name) && TextUtils.isEmpty(this.code)) {
            this.uniqueCode = -1;
            return;
        }
        if (TextUtils.isEmpty(this.code)) {
            this.uniqueCode = this.name.hashCode();
            return;
        }
        String beComputed = this.code + this.name + this.type + this.tabType + this.sort;
        this.uniqueCode = beComputed.hashCode();
    }

    public String getCode() {
        return code;
    }

    public int getFixed() {
        return fixed;
    }

    public String getName() {
        return name;
    }

    public boolean getPinned() {
        return pinned;
    }

    public int getSort() {
        return sort;
    }

    public int getTabType() {
        return tabType;
    }

    public int getType() {
        return type;
    }

    public int getUniqueCode() {
        return uniqueCode;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isPinned() {
        return fixed == CategoryEntry.TYPE_FIXED_PINNED;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqueCode(int uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}
