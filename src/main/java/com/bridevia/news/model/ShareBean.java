/*
 * Serializable holder for four String values (content, img_url, jump_url and title), stored and
 * returned exactly as given with no checks or defaults, so any field not set stays null.
 */
package com.bridevia.news.model;

import java.io.Serializable;

/**
 * Every field is a String, so the whole bean can go through Java serialization without extra
 * handling.
 */
public class ShareBean  implements Serializable {

    private  String  content ;
    private  String  img_url ;
    private  String  jump_url ;
    private  String  title ;

    public String getContent() {
        return content;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
