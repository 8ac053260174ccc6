/*
 * Adds the article's image and title to the comment record; like the inherited fields, they are
 * read-only here.
 */
package com.bridevia.news.model;

/**
 * One of my comments, with the article it was written under (its title and image).
 */
public class MyCommentEntry extends CommentBean {

    private String img;
    private String title;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
