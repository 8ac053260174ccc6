package com.bridevia.news.model;

import java.io.Serializable;

/**
 * One of my comments, with the article it was written under (its title and image).
 */
public class MyCommentEntry implements Serializable {

    private String head_img;
    private String nickname;
    private String content;
    private long create_time;
    private String img;
    private String title;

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

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
