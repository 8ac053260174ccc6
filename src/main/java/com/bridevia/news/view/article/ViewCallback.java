/*
 * Five success-and-failure pairs for a detail screen. The comment, reward and collect-toggle
 * failures carry a message and a code, while the recommend and state failures carry nothing.
 * onCollectFailed also repeats the flag that was requested.
 */
package com.bridevia.news.view.article;

import com.bridevia.news.model.RewardCoinEntry;
import com.bridevia.news.model.TabNewsEntry;

import java.util.List;

/**
 * The article and video detail screens: comments, related list, reading reward and collection.
 */
public interface ViewCallback {

    void onCommentAdded();

    void onCommentFailed(String msg, int code);

    void showRecommend(List<TabNewsEntry> list);

    void onRecommendFailed();

    void showReward(RewardCoinEntry entry);

    void onRewardFailed(String msg, int code);

    void onCollectChanged(boolean collected);

    void onCollectFailed(boolean collect, String msg, int code);

    void showCollectState(boolean collected);

    void onCollectStateFailed();
}
