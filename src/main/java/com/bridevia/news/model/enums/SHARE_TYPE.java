/*
 * Each constant carries the Chinese label shown for it, and values() returns the constants in
 * declaration order.
 */
package com.bridevia.news.model.enums;

/**
 * The share targets, in the order the share grid shows them.
 */
public enum SHARE_TYPE {
    SHARE_WX("微信"),
    SHARE_CICLE("朋友圈"),
    SHARE_QQ("QQ"),
    SHARE_ZONE("QQ空间");

    private final String title;

    SHARE_TYPE(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
