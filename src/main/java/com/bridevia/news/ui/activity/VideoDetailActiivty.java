/*
 * Video detail screen that plays an article's video in a player created in code and shows the
 * article's detail page and a recommendation list beneath it. initData adds the player to its
 * container, then loads the detail URL into the WebView. The first finished page load triggers
 * refreshData and applies the stored font size, and scrolling to the bottom loads more while
 * hasMore allows it. The player's playback callbacks drive the inherited ringProgress: the first
 * play starts its record, later plays resume the ring, and pause, error or completion stop it.
 * Fields such as article, newsList, hasMore, ringProgress and the views used here are inherited
 * from BaseNVDetailActivity.
 */
package com.bridevia.news.ui.activity;

import android.net.http.SslError;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.bridevia.news.R;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.presenter.article.ArticleDetailPresenter;
import com.bridevia.news.ui.adapter.NewsListAdapter;
import com.bridevia.news.ui.view.RingProgress;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.ui.view.TopTitleView;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.util.NetworkUtils;
import com.bridevia.news.util.ToastUtils;
import com.bridevia.news.widget.video.MyOrderVideoPlayer;
import com.bridevia.news.widget.video.PlaybackCallback;
import com.bridevia.news.widget.video.VideoPlayerManager;

import java.util.List;

/**
 * 视频详情
 */
public class VideoDetailActiivty extends BaseNVDetailActivity implements
        RingProgress.RingCallBack, TopTitleView.ClickCallBack, PlaybackCallback {

    @BindView(R.id.status_view)
    StatusFrontView frontView;
    @BindView(R.id.ll_video_container)
    RelativeLayout rlContainer;


    /**
     * Built in initData, not bound from the layout, and set to null in onDestroy after release.
     */
    MyOrderVideoPlayer playerView;
    /**
     * The tag prefix is the simple name "Video"; initVideo appends a per-player id, for example
     * "Video" plus 3 gives "Video3".
     */
    private String videoTag = MediaStore.Video.class.getSimpleName();
    private String videoUrl;
    /**
     * Stays empty when the article has no images.
     */
    private String coverUrl = "";

    /**
     * Set by the first onPageFinished and never reset here, so later loads in the same WebView do
     * not fetch again.
     */
    private boolean pageLoaded = false;
    /**
     * Tells onPlaying whether the ring's record has been started yet or only needs resuming.
     */
    private boolean ringGoStarted = false;


    protected ArticleDetailPresenter newPresenter() {

        return new ArticleDetailPresenter(this);
    }

    /**
     * Shows the empty state over the content after prepareLoad; showRecommend hides it again once
     * results arrive.
     */
    public void showLoadingState() {
        prepareLoad();
        frontView.showEmpty();
        frontView.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // The player must exist and be in the container before initVideo configures it.
        playerView = new MyOrderVideoPlayer(this);
        playerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The player fills the container through MATCH_PARENT on both axes.
        rlContainer.addView(playerView);
        initVideo();

        // Nested scrolling is off so the list scrolls along with the NestedScrollView and the
        // bottom check below sees the whole content.
        recyclerView.setNestedScrollingEnabled(false);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 判断是否滑动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The check is scrollY equal to content height minus viewport height; with
                    // 3000 and 1200 it fires at scrollY 1800. An empty list is skipped, and
                    // hasMore is cleared before refreshData so more bottom events do not queue
                    // extra loads until hasMore is true again.
                    if (newsList.size() > 0 && hasMore) {
                        hasMore = false;
                        refreshData();
                    }
                }
            }
        });

        topTitleView.setClickCallBack(this);
        adapter.notifyDataSetChanged();
        // The client must be installed before loadUrl so that the first onPageFinished reaches
        // DetailWebViewClient.
        webView.setWebViewClient(new DetailWebViewClient());
        webView.loadUrl(article.getDetail_url());
    }

    @Override
    public void initVideo() {
        super.initVideo();
        // Each player gets a new id from VideoPlayerManager, used both as its play position and as
        // the suffix of its tag.
        int videoId = VideoPlayerManager.nextId();
        playerView.setPlayPosition(videoId);
        playerView.setPlayTag(videoTag + videoId);
        videoUrl = article.getVideo_url();
        playerView.setUpLazy(videoUrl, false, null, null, article.getTitle());
        // The first image in the list becomes the cover; with a null or empty list the cover stays
        // "".
        if (article.getImage_list() != null && article.getImage_list().size() > 0)
            coverUrl = article.getImage_list().get(0);
        playerView.setCoverUrl(coverUrl);
        //增加title
        playerView.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        playerView.getBackButton().setVisibility(View.VISIBLE);

        playerView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置触摸显示
        playerView.setIsTouchWiget(true);
        playerView.setRotateViewAuto(false);
        playerView.setLockLand(false);
        playerView.setShowFullAnimation(false);
        playerView.setNeedLockFull(true);
        //设置播放过程中的回调
        playerView.setVideoAllCallBack(this);
        playerView.setVideoCallBack(this);

        // While the screen is locked, orientation handling is switched off; unlocking turns it
        // back on.
        playerView.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });

        // Playback starts at once only with a connection; when offline only a toast is shown, and
        // in any other state nothing happens.
        if (NetworkUtils.isConnected(this)) {
            playerView.startPlayLogic();

        } else if (CommonUtils.isOffline(this)) {
            //offline
            ToastUtils.showToast("非网络环境");
        }
    }


    public MyOrderVideoPlayer getPlayer() {
        return playerView;
    }


    @Override
    public void onPlaying() {
        // Acts only when the ring is not suspended.
        if (ringProgress != null && !ringProgress.isRecordSuspended()) {
            // The record is started only once per screen; every later play just sets the ring
            // going again.
            if (!ringGoStarted) {
                ringGoStarted = true;
                ringProgress.getRecord().start();
            } else {
                ringProgress.setOnRingGo(true);
            }

        }
    }


    @Override
    public void onPaused() {
        // Pause, error and completion all stop the ring, so it advances only while the video is
        // playing.
        if (ringProgress != null) {
            ringProgress.setOnRingGo(false);
        }
    }

    @Override
    public void onError() {
        if (ringProgress != null) {
            ringProgress.setOnRingGo(false);
        }
    }

    @Override
    public void onCompleted() {
        if (ringProgress != null) {
            ringProgress.setOnRingGo(false);
        }
    }

    @Override
    public void onEnterFullscreen(String path, Object... objects) {
        super.onEnterFullscreen(path, objects);
    }

    @Override
    public boolean isActionBarEnabled() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public GSYBaseVideoPlayer getVideoPlayer() {
        return getPlayer();
    }

    /**
     * Left empty, so a fullscreen click triggers nothing extra on this screen.
     */
    @Override
    public void onFullscreenClicked() {

    }

    @Override
    public void onAction(TopTitleView.ActionType action) {
        // Only BACK is handled; other action types are ignored.
        switch (action) {
            case BACK:
                finish();
                break;
        }
    }

    @Override
    public void showRecommend(List news) {
        // Hides the status view once recommendations have been passed to showTabNews.
        showTabNews(news);
        frontView.setVisibility(View.GONE);

    }

    @Override
    protected RecyclerView.Adapter createRecyclerAdapter() {
        return new NewsListAdapter(this, newsList, 1);
    }


    @Override
    public boolean canGo() {
        return true;
    }

    @Override
    public boolean isRotateEnabled() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Player cleanup runs after super.onDestroy; any exception, including one from a
        // playerView that is already null, is caught and printed.
        try {
            playerView.clearCurrentCache();
            playerView.release();
            playerView = null;
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getRecordType() {
        return 2;
    }

    /**
     * Only the first onPageFinished does any loading work, through the pageLoaded flag.
     */
    private class DetailWebViewClient extends DetailWebClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 使用标志位防止多次调用
            if (!pageLoaded) {
                pageLoaded = true;
                refreshData();
                applyStoredFontSize();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the request instead of proceeding with the load.
            handler.cancel();
        }
    }

}
