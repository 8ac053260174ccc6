/*
 * Static entry points that start the app's screens, each passing its payload under the intent
 * extra key "DATA" so the target activity reads it with that one key. Most go through IntentUtil;
 * openInviteFriends, openVoteWeb and openCommentMain build the Intent themselves.
 */
package com.bridevia.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.ui.activity.AdDetailActivity;
import com.bridevia.news.ui.activity.CommentActivity;
import com.bridevia.news.ui.activity.CommentMainActivity;
import com.bridevia.news.ui.activity.InViteFriendsEarnMoneyActivity;
import com.bridevia.news.ui.activity.NewsDetailActivity;
import com.bridevia.news.ui.activity.SearchNewsActivity;
import com.bridevia.news.ui.activity.SearchNewsDetailActivity;
import com.bridevia.news.ui.activity.VideoDetailActiivty;
import com.bridevia.news.ui.activity.VoteWebActivity;

import java.util.HashMap;

public class ActivityLauncher {

    public static void openLink(Context context, String actionLink) {
        // Empty links and any link ending in ".apk" are ignored without feedback; every other link
        // opens in AdDetailActivity.
        if (!TextUtils.isEmpty(actionLink) && !actionLink.endsWith(".apk"))
            ActivityLauncher.openAdDetail(context, actionLink);
    }

    public static void openVideoDetail(Context context, ArticleBean entry) {
        HashMap<String, Object> map = new HashMap<>();
        // The ArticleBean goes through putExtraTyped, which stores it through its Serializable or
        // Parcelable branch.
        map.put("DATA", entry);
        IntentUtil.startActivityWithExtras(context, VideoDetailActiivty.class, map);
    }

    public static void openSearchDetail(Context context, String url) {
        // A null url opens nothing, while an empty one is still passed on.
        if (url != null)
            IntentUtil.startActivityWithData(context, url, SearchNewsDetailActivity.class);
    }

    public static void openNewsDetail(Context context, ArticleBean entry) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("DATA", entry);
        IntentUtil.startActivityWithExtras(context, NewsDetailActivity.class, map);
    }

    public static void openAdDetail(Context context, String url) {
        IntentUtil.startActivityWithData(context, url, AdDetailActivity.class);
    }

    public static void openSearch(Context context, SearchListEntry data) {
        // With no entry the search screen starts without any "DATA" extra, so it must cope with
        // the extra being absent.
        if (data != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("DATA", data);
            IntentUtil.startActivityWithExtras(context, SearchNewsActivity.class, map);
        } else {
            IntentUtil.startActivity(context, SearchNewsActivity.class);
        }
    }

    public static void openComment(Context context, ArticleBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("DATA", bean);
        IntentUtil.startActivityWithExtras(context, CommentActivity.class, map);
    }

    public static void openInviteFriends(Context context, int res) {
        Intent intent = new Intent(context, InViteFriendsEarnMoneyActivity.class);
        // Stored as an int extra, not a String like the link-based launchers.
        intent.putExtra("DATA", res);
        context.startActivity(intent);
    }

    public static void openVoteWeb(Context context) {
        Intent intent = new Intent(context, VoteWebActivity.class);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context because overridePendingTransition is an Activity
     * method.
     */
    public static void openCommentMain(Activity activity, ArticleBean bean) {
        Intent intent = new Intent(activity, CommentMainActivity.class);
        intent.putExtra("DATA", bean);
        activity.startActivity(intent);
        // Must come directly after startActivity for the fade-in/fade-out animation to apply to
        // this transition.
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
