/*
 * String helpers for the feed that join channel codes and build the refresh tips; the tips ignore
 * their Context and embed the count as given.
 */
package com.bridevia.news.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class CategoryUtil {

    /**
     * The article's channel codes as one comma-separated string, as detailRecommend takes them.
     */
    public static String join(List<String> cats) {
        // A null list gives an empty string, and ["a","b"] gives "a,b".
        return cats == null ? "" : TextUtils.join(",", cats);
    }

    /**
     * The tip after a refresh of the news list brought count new items.
     */
    public static String getNewerTip(Context context, int count) {
        return "为您推荐了" + count + "条新内容";
    }

    /**
     * The tip after a refresh of the video list brought count new items.
     */
    public static String getOlderTip(Context context, int count) {
        return "为您推荐了" + count + "条新视频";
    }
}
