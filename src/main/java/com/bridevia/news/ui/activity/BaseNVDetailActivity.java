/*
 * Runs an article detail screen. initData builds a WebView at the top of the container, reads the
 * article, passes its fields to the presenter, and wires up the comment bar, the share popup,
 * swipe-back, the reading ring and a recommendation list wrapped in a header/footer adapter. Page
 * height flows from the page's script through the JsBridge object named "android" into
 * resizeWebHeight on the UI thread. Font zoom goes the other way, by running a script that calls
 * back into JsBridge.resize. The ring's onProgress disables recording and asks the presenter for a
 * reward; showReward or onCommentFailed enables it again. Sharing uses the shareBitmap and
 * shareUrl prepared in initData.
 */
package com.bridevia.news.ui.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.r0adkll.slidr.Slidr;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.base.BaseVideoActivity;
import com.bridevia.news.listener.CommentListener;
import com.bridevia.news.listener.DataCallback;
import com.bridevia.news.listener.ResultCallback;
import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.ads.db.RecordStore;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.model.RewardCoinEntry;
import com.bridevia.news.model.ShareResponseEntry;
import com.bridevia.news.model.TabNewsEntry;
import com.bridevia.news.model.enums.SHARE_TYPE;
import com.bridevia.news.presenter.article.ArticleDetailPresenter;
import com.bridevia.news.ui.view.CollectToast;
import com.bridevia.news.ui.view.CommentView;
import com.bridevia.news.ui.view.FloatLayout;
import com.bridevia.news.ui.view.MyRecyclerView;
import com.bridevia.news.ui.view.NewsWebView;
import com.bridevia.news.ui.view.RecSimialTitleView;
import com.bridevia.news.ui.view.RingProgress;
import com.bridevia.news.ui.view.SharePopLayout;
import com.bridevia.news.ui.view.TabFootView;
import com.bridevia.news.ui.view.TopTitleView;
import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.util.CategoryUtil;
import com.bridevia.news.util.LogUtil;
import com.bridevia.news.util.ShareHelper;
import com.bridevia.news.util.ToastUtils;
import com.bridevia.news.util.image.ImageLoader;
import com.bridevia.news.view.article.ViewCallback;
import com.bridevia.news.widget.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen showing an article body in a WebView above a recommendation list. Subclasses
 * supply the record type and the inner list adapter. initData reads the article from the
 * Serializable "DATA" intent extra and fails if it is missing.
 */
public abstract class BaseNVDetailActivity<P extends ArticleDetailPresenter> extends BaseVideoActivity<P> implements CommentListener, DataCallback<SHARE_TYPE>, ViewCallback,
        RingProgress.RingCallBack {
    /**
     * The bound views below are assigned from the layout by BaseNVDetailActivity_ViewBinding
     * before initData uses them, and that binding's unbind sets them back to null.
     */
    @BindView(R.id.comment_view)
    CommentView commentView;
    @BindView(R.id.floatlayout)
    FloatLayout floatLayout;
    @BindView(R.id.progressRing)
    RingProgress ringProgress;
    @BindView(R.id.recyclerview)
    MyRecyclerView recyclerView;
    @BindView(R.id.share_pop)
    SharePopLayout sharepop;
    @BindView(R.id.title_view)
    TopTitleView topTitleView;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll)
    LinearLayout llContainer;
    private final String tag = BaseNVDetailActivity.class.getSimpleName();
    protected boolean isLogin;
    protected ArticleBean article;
    /**
     * First entry of the article's image list, or null when the list is empty; used as the QQ and
     * Qzone thumbnail and passed to the presenter.
     */
    protected String coverImage;
    /**
     * Computed once in initData; it is the fallback link whenever a share response carries no
     * share_link.
     */
    protected String shareUrl;
    protected String category;
    protected String newsCode;
    protected String newsTitle;
    /**
     * Taken from getRecordType. It keys the ring's record type, the reward limit lookup,
     * RecordStore.saveRecord and the share markers.
     */
    protected int newsType;
    protected long startTime = System.currentTimeMillis();
    /**
     * Mirrors the collected state shown on commentView, not whether comments are open;
     * onCollectClick reads it to choose between collect and cancel.
     */
    protected boolean commentOpen = false;
    protected HeaderFooterAdapter adapter;
    protected TabFootView footView;
    /**
     * Recommendation items accumulate here across showTabNews calls; reaching 20 entries ends
     * paging.
     */
    protected List<TabNewsEntry> newsList = new ArrayList<>();
    /**
     * Becomes true when a full page arrives; prepareLoad and the end-of-paging branch of
     * showTabNews reset it.
     */
    protected boolean hasMore = false;
    /**
     * Created in code in initData and inserted at index 0 of llContainer, above the list;
     * onDestroy sets it to null after destroying it.
     */
    NewsWebView webView;

    protected abstract int getRecordType();

    /**
     * initData wraps the returned adapter in a HeaderFooterAdapter, so header and footer positions
     * are added around its items.
     */
    protected abstract RecyclerView.Adapter createRecyclerAdapter();

    protected class DetailWebClient extends WebViewClient {
        /**
         * Returns true for every URL, so the WebView never navigates by itself. Only non-empty
         * links starting with "http" (which includes https) are opened, through ActivityLauncher,
         * and only after the 1500 ms dwell; other schemes and early taps are dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url))
                if (url.startsWith("http")) {
                    if (hasStayedLongEnough()) {
                        ActivityLauncher.openLink(BaseNVDetailActivity.this, url);
                    }
                }
            return true;
        }
    }

    /**
     * True once strictly more than 1500 ms have passed since startTime. initData resets
     * startTime, so the window starts at view setup rather than at construction.
     */
    protected boolean hasStayedLongEnough() {
        return (System.currentTimeMillis() - startTime) > 1500L;
    }

    /**
     * Registers this activity as the ring's callback, so onProgress starts receiving progress;
     * initData calls this only for articles that are not top-pinned.
     */
    protected void initRecordRing() {
        ringProgress.setRecordType(newsType);
        ringProgress.getRecord().start();
        ringProgress.setOnRingCallBack(this);
    }

    @Override
    public void showCollectState(boolean open) {
        commentOpen = open;
        commentView.setCollected(open);
    }

    /**
     * Adds at most one RecSimialTitleView header. The count is checked again inside the lock so
     * that two overlapping callers cannot both add one; later calls do nothing.
     */
    private void addRecommendHeader() {
        if (adapter.getHeaderCount() == 0) {
            synchronized (BaseNVDetailActivity.class) {
                if (adapter.getHeaderCount() == 0) {
                    adapter.addHeader(new RecSimialTitleView(this));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    protected void prepareLoad() {
        addRecommendHeader();
        hasMore = false;
    }

    protected void refreshData() {
        presenter.loadRecommend();
    }

    /**
     * For example, a share_url S with token T yields "S?inviteCode=T"; when the token is empty,
     * the share_url is returned unchanged.
     */
    protected String getShareUrl() {
        String part = article.getShare_url();
        if (!TextUtils.isEmpty(ChannelInfo.getInstance().getToken())) {
            part += "?inviteCode=" + ChannelInfo.getInstance().getToken();
        }
        LogUtil.logError(tag, "shareUrl  " + part);
        return part;
    }

    /**
     * The zoom level is first mapped to a rate by fontScaleFor, and resizeWebView then asks the
     * page for its new height.
     */
    protected void applyFontSize(int zoomLevel) {
        resizeWebView(fontScaleFor(zoomLevel));
    }

    protected void applyStoredFontSize() {
        applyFontSize(AppConfig.getInstance().getZoomLevel());
    }

    /**
     * Short-circuits: when the comment view hides something, the share popup is not checked. A
     * true result means one popup was closed, so the back press is consumed.
     */
    protected boolean isPopupShowing() {
        return commentView.hideIfShowing() || sharepop.dismissIfVisible();
    }

    /**
     * The page reports its height in CSS pixels, and it is scaled by display density: 1000 at
     * density 3.0 gives 3000 px. Non-positive values are ignored. The explicit height is applied
     * only below API 21; newer versions keep the WRAP_CONTENT height set in initData.
     */
    protected void resizeWebHeight(int height) {
        try {
            if (height <= 0) return;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
                params.height = (int) (height * getResources().getDisplayMetrics().density);
                LogUtil.logError(tag, "resize height " + params.height);
                webView.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A rate of -1 means skip. Otherwise, rate 0.8 runs
     * "javascript:android.resize(parseInt(getScrollHeight(0.8)))": the page's function measures
     * the height, and JsBridge.resize passes it to resizeWebHeight. Exceptions are printed, not
     * thrown.
     */
    protected void resizeWebView(float rate) {
        if (rate == -1)
            return;
        try {
            LogUtil.logError(tag, "start load resize js");
            webView.loadUrl("javascript:android.resize(parseInt(getScrollHeight(" + rate + ")))");
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns recording back on after onProgress disabled it for the claim, so the animation's
     * restart runs the next round.
     */
    @Override
    public void showReward(RewardCoinEntry entry) {
        ringProgress.setRewardCoin(entry.getGoldCoinCount());
        ringProgress.playRewardAnimation();
        ringProgress.setRecordEnabled(true);
    }

    /**
     * The outcome returns through onCollectChanged or onCollectFailed.
     */
    protected void onCollectClick() {
        if (!commentOpen) {
            presenter.collectNews();
        } else {
            presenter.cancelCollect();
        }
    }

    @Override
    public void onData(SHARE_TYPE share) {
        if (shareBitmap == null) {
            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        }
        shareDefault(share);
        sharepop.toggle();
    }

    @Override
    public void onCommentReply(CommentView.Comment comment) {
        switch (comment) {
            case COMMENT:
                MarkDot.markNewsItemDot(article, article.getPassCatName(), 5);
                ActivityLauncher.openComment(this, article);
                break;
            case COLLECT:
                onCollectClick();
                MarkDot.markNewsItemDot(article, article.getPassCatName(), 7);
                break;
            case SHARE:
                MarkDot.markNewsItemDot(article, article.getPassCatName(), 8);
                sharepop.toggle();
                break;
            case CLICK_T0_COMMENT:
                // Setting skipPause makes the next onPause and onResume leave the ring record
                // alone while the comment screen is in front.
                skipPause = true;
                ActivityLauncher.openCommentMain(this, article);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextSubmit(String content) {
        presenter.addComment(content);
    }

    @Override
    public void onCommentAdded() {
        ToastUtils.showToast(getResources().getString(R.string.send_success_watch_after_judge));
    }

    @Override
    public void onCommentFailed(String msg, int code) {
        ToastUtils.showErrorCode(code);
        // Recording is turned back on after a failed comment, undoing the disable from
        // onProgress.
        ringProgress.setRecordEnabled(true);
    }

    @Override
    public void onRecommendFailed() {
    }

    @Override
    public void onCollectStateFailed() {
    }

    @Override
    protected void initData() {
        webView = new NewsWebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llContainer.addView(webView, 0);
        webView.getSettings().setJavaScriptEnabled(true);//是否支持js
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        startTime = System.currentTimeMillis();
        newsType = getRecordType();

        article = (ArticleBean) getIntent().getSerializableExtra("DATA");

        category = CategoryUtil.join(article.getCats());
        newsCode = article.getCode();
        newsTitle = article.getTitle();

        List<String> images = article.getImage_list();
        if (images.size() > 0) {
            coverImage = images.get(0);
        }
        // Parameters go to the presenter before checkCollect uses them.
        presenter.setParams(category, newsCode, newsTitle, coverImage, newsType);
        sharepop.init();
        sharepop.setViewCallBack(this);
        commentView.setOnCommentListener(this);
        swipeBack = Slidr.attach(this);
        floatLayout.attachSlidr(swipeBack);
        floatLayout.setDragBounds(4, 50, 4, 30);
        floatLayout.setBottomDragOffset(0);
        ringProgress.setVisibility(View.GONE);
        isLogin = !TextUtils.isEmpty(ChannelInfo.getInstance().getChannel());
        // Top-pinned articles get no reading ring (it is hidden and disableGo is called), no
        // comment bar and no recommendation list.
        if (!article.isTopPinned()) {
            ringProgress.setVisibility(View.VISIBLE);
            initRecordRing();
        } else {
            ringProgress.setVisibility(View.GONE);
            ringProgress.disableGo();
            commentView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //1.创建原始的Adapter
        RecyclerView.Adapter adp = createRecyclerAdapter();
        adapter = new HeaderFooterAdapter(adp);
        recyclerView.setAdapter(adapter);
        //2.创建FooterView，并且添加到RecyclerView最后一行

        footView = new TabFootView(this);
        adapter.addFooter(footView);
        // The footer keeps its slot but stays invisible until showTabNews receives a full page.
        footView.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(newsCode)) {
            NetRequest.reportNewsClick(newsCode);
        }
        presenter.checkCollect();

        commentView.setCommentNum(article.getRead_count());
        sharepop.setListener(swipeBack);
        // With no share type and shouldShare false, this only prefetches the thumbnail into
        // shareBitmap.
        loadShareImage(null, false);
        shareUrl = getShareUrl();
        MarkDot.markShareLinkDot((newsType == 1 ? 3 : 7), 0, 4, 2);
        // Registers the bridge under "android", the same name the script in resizeWebView calls.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * This screen has no video player: canGo and isRotateEnabled return false, getVideoPlayer
     * returns null, and onFullscreenClicked does nothing.
     */
    @Override
    public boolean canGo() {
        return false;
    }

    @Override
    public GSYBaseVideoPlayer getVideoPlayer() {
        return null;
    }

    @Override
    public boolean isRotateEnabled() {
        return false;
    }

    @Override
    public void onFullscreenClicked() {
    }

    /**
     * Level 1 gives 0.8 and level 2 gives 0.7; every other level, including 0, gives 1.0. The
     * method never returns -1, so resizeWebView always proceeds for these values.
     */
    protected float fontScaleFor(int zoomLevel) {
        float rate = 1.0f;
        switch (zoomLevel) {
            case 1:
                rate = 0.8f;
                break;
            case 2:
                rate = 0.7f;
                break;
        }
        LogUtil.logError(tag, "fontsize " + rate);
        return rate;
    }

    /**
     * The page calls these methods on the WebView's JavaScript thread rather than the main thread,
     * so each one that touches views first posts its work with runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void resize(final int height) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resizeWebHeight(height);
                }
            });
        }

        @JavascriptInterface
        public void onExpandClick() {
            BaseNVDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logError(tag, "start resize start");
                    applyStoredFontSize();
                }
            });

        }

        @JavascriptInterface
        public float pageFinish() {
            return -1;
        }

        @JavascriptInterface
        public void passPageHeight(final int height) {
            LogUtil.logError(tag, "passPageHeight  " + height + "  " + getResources().getDisplayMetrics().density);
            BaseNVDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resizeWebHeight(height);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (isPopupShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning to landscape closes the comment input if it is showing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            commentView.hideIfShowing();
        }
    }


    @Override
    protected void onDestroy() {
        try {
            if (webView != null) {
                webView.destroy();
            }
            webView = null;
            ringProgress.resetRecord();
            ringProgress = null;
            shareBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Thumbnail for WeChat shares. loadShareImage fills it, or onData falls back to the app icon,
     * and onDestroy clears it.
     */
    private Bitmap shareBitmap;

    /**
     * Loads the first image as the share thumbnail and does nothing when the list is null or
     * empty. A result is kept only while shareBitmap is still null. When shouldShare is true, a
     * kept non-null result triggers the share at once. initData passes false, so that call only
     * caches.
     */
    private void loadShareImage(final SHARE_TYPE share, final boolean shouldShare) {
        if (article.getImage_list() == null || article.getImage_list().size() == 0) return;
        ImageLoader.loadBitmap(this, article.getImage_list().get(0), new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                if (shareBitmap == null) {
                    synchronized (BaseNVDetailActivity.class) {
                        if (shareBitmap == null) {
                            shareBitmap = result;
                            if (shareBitmap != null && shouldShare)
                                shareDefault(share);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        if (!skipPause && ringProgress != null) {
            ringProgress.stopRecord();
        }
        RecordStore.saveRecord(newsType);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (!skipPause && ringProgress != null) {
            ringProgress.resumeRecord();
        }
        super.onResume();
    }

    /**
     * Share type 2 with empty content sends QQ and Qzone down their non-1 branches: an empty
     * summary with coverImage. Its unset link falls back to shareUrl.
     */
    private void shareDefault(SHARE_TYPE shareType) {
        ShareResponseEntry shareD = new ShareResponseEntry();
        shareD.setShare_type(2);
        shareD.setShare_content("");
        shareToPlatform(shareD, shareType);
    }

    /**
     * Every branch uses the response's share_link when it is non-empty, and shareUrl otherwise.
     * SHARE_WX and SHARE_CICLE differ only in the fifth boolean passed to shareToWx. The share
     * marker is recorded for any type, including unmatched ones, and exceptions are printed, not
     * thrown.
     */
    private void shareToPlatform(ShareResponseEntry shareR, SHARE_TYPE shareType) {
        try {
            String urlToShare = shareR.getShare_link();
            switch (shareType) {
                case SHARE_QQ:
                    if (shareR.getShare_type() == 1) {
                        ShareHelper.getInstance().shareWebToQQ(this, newsTitle, shareR.getShare_content(), null, TextUtils.isEmpty(urlToShare) ? shareUrl : urlToShare);
                    } else {
                        ShareHelper.getInstance().shareWebToQQ(this, newsTitle, "", coverImage, TextUtils.isEmpty(urlToShare) ? shareUrl : urlToShare);
                    }
                    break;
                case SHARE_ZONE:
                    if (shareR.getShare_type() == 1) {
                        ShareHelper.getInstance().shareWebToQzone(this, newsTitle, shareR.getShare_content(), coverImage, TextUtils.isEmpty(urlToShare) ? shareUrl : urlToShare);
                    } else {
                        ShareHelper.getInstance().shareWebToQzone(this, newsTitle, "", coverImage, TextUtils.isEmpty(urlToShare) ? shareUrl : urlToShare);
                    }
                    break;
                case SHARE_WX:
                    ShareHelper.getInstance().shareToWx(article.getTitle(), shareR.getShare_content(), shareBitmap, TextUtils.isEmpty(urlToShare) ? shareUrl : urlToShare, true, true);
                    break;
                case SHARE_CICLE:
                    ShareHelper.getInstance().shareToWx(article.getTitle(), shareR.getShare_content(), shareBitmap, TextUtils.isEmpty(urlToShare) ? shareUrl : urlToShare, false, true);
                    break;
                default:
                    break;
            }
            MarkDot.markShareNewsLinkDot(newsType, shareType, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int progress) {
        // Disables recording until showReward turns it back on, then requests a reward only when
        // progress is within the limit for newsType and the user counts as logged in. Otherwise it
        // shows a toast. isLogin is set only in initData, from a non-empty channel.
        if (ringProgress != null) {
            ringProgress.setRecordEnabled(false);
        }
        // 阅读进度超过当前类型的奖励上限时不请求reward
        if (progress > TaskManager.getInstance().getRewardLimiter().getLimit(newsType)) {
            ToastUtils.showToast(getResources().getString(R.string.reward_cycle_limit));
            return;
        }
        //循环补助
        if (isLogin) {
            presenter.loadReward();
        } else {
            ToastUtils.showToast(getResources().getString(R.string.reward_after_login));
        }
    }

    @Override
    public void onCollectFailed(boolean showLogin, String msg, int code) {
        ToastUtils.showErrorCode(code);
    }

    @Override
    public void onRewardFailed(String msg, int code) {
        ToastUtils.showErrorCode(code);
    }

    @Override
    public void onCollectChanged(boolean open) {
        // Same as showCollectState, plus a toast when the item becomes collected.
        commentOpen = open;
        commentView.setCollected(open);
        if (commentOpen) {
            CollectToast toast = new CollectToast();
            toast.init(this).show();
        }

    }

    /**
     * With a page size of 10, a first result of 10 adds the header, grows the list to 10, sets
     * hasMore and shows the footer. A second result of 10 reaches 20 entries, so the footer is
     * removed. A result of 7, a null or an empty list also removes the footer and clears hasMore.
     */
    protected void showTabNews(List<TabNewsEntry> result) {
        if (result != null && result.size() > 0) {
            addRecommendHeader();
            newsList.addAll(result);
            adapter.notifyDataSetChanged();
            if (result.size() >= presenter.getPageSize()) {
                hasMore = true;
                footView.setVisibility(View.VISIBLE);
            }
        }
        if (newsList.size() >= 20 || result == null || result.size() < presenter.getPageSize()) {
            hasMore = false;
            footView.setVisibility(View.GONE);
            adapter.clearFooters();
            adapter.notifyDataSetChanged();
        }
    }
}
