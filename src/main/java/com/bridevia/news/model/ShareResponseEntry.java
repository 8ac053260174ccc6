/*
 * Plain holder for one share result: three strings (img_address, share_content, share_link) and an
 * int share_type, filled through setters after construction, with nothing validated or derived.
 */
package com.bridevia.news.model;

public class ShareResponseEntry {
    private String img_address;
    private String share_content;
    private String share_link;
    /**
     * No meaning for share_type values is defined or checked in this class.
     */
    private int share_type;

    /**
     * The empty constructor leaves every String field null and share_type at 0 until a setter
     * runs.
     */
    public ShareResponseEntry() {
    }

    public String getImg_address() {
        return this.img_address;
    }

    public String getShare_content() {
        return this.share_content;
    }

    public String getShare_link() {
        return this.share_link;
    }

    public int getShare_type() {
        return this.share_type;
    }

    public void setImg_address(String img_address) {
        this.img_address = img_address;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }
}
