/*
 * A Serializable comment record holding the author's avatar and nickname, the text and a creation
 * time as a long. It has no setters, so its values come in only through deserialization or
 * reflection.
 */
package com.bridevia.news.model;

import java.io.Serializable;

/**
 * One comment under an article, as the comment list returns it.
 */
public class CommentBean implements Serializable {

    private String head_img;
    private String nickname;
    private String content;
    private long create_time;

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
