/*
 * A mutable search row filled through setters. Name can be set but has no getter here, so the text
 * read back comes from getTitle; url is read alongside dataType.
 */
package com.bridevia.news.model;

/**
 * A hot search or history row: dataType 2 is a sponsored entry that opens url.
 */
public class SearchEntry {

    private String name;
    private String title;
    private int dataType;
    private String url;

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
