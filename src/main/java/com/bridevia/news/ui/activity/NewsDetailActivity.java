/*
 * Shows one article in a WebView above a list of related news, with a progress ring that records
 * reading time. initData installs the web client, the font-size popup and the scroll listener,
 * then loads the article URL. When the main page finishes without a main-frame error, the ring's
 * record starts, the stored font size is applied and the related list is requested 400 ms later.
 * The pageLoaded and loadFailed flags keep that start sequence to at most one run. Scroll events
 * load more at the bottom, restart the ring and stamp lastScrollTime, which canGo compares against
 * the task interval.
 */
package com.bridevia.news.ui.activity;

import android.net.http.SslError;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.presenter.article.ArticleDetailPresenter;
import com.bridevia.news.ui.adapter.NewsListAdapter;
import com.bridevia.news.ui.view.RingProgress;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.ui.view.TextSelPop;
import com.bridevia.news.ui.view.TopTitleView;
import com.bridevia.news.util.LogUtil;

import java.util.List;

/*
* 新闻详情
*
* */
public class NewsDetailActivity extends BaseNVDetailActivity implements RingProgress.RingCallBack,
        TopTitleView.ClickCallBack {

    private static final String TAG = "NewsDetailActivity";


    @BindView(R.id.txt_pop)
    TextSelPop textSelPop;
    @BindView(R.id.web_status_view)
    StatusFrontView frontView;


    private boolean pageLoaded = false;
    private boolean loadFailed = false;
    /**
     * Starts at creation time, so canGo is already true during the first interval before any
     * scroll happens.
     */
    private long lastScrollTime = System.currentTimeMillis();

    private Handler handler = new Handler();

    /**
     * Clears every pending callback on the handler before posting, so repeated calls leave only
     * one delayed refresh.
     */
    private void postLoadMore() {
        frontView.hideWithDelay();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 400L);
    }


    @Override
    public boolean canGo() {
        // True while the last scroll is more recent than the task interval; with an interval of
        // 5000 ms, a scroll 3000 ms ago gives true and one 6000 ms ago gives false.
        return System.currentTimeMillis() - lastScrollTime < TaskManager.getInstance().getTaskInterval();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Subclasses override this to supply their own presenter while keeping the narrower return
     * type.
     */
    protected ArticleDetailPresenter newPresenter() {
        return new ArticleDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    public void onLoadFinished() {
        // The status overlay is hidden only after prepareLoad has run.
        prepareLoad();
        frontView.setVisibility(View.GONE);
    }

    @Override
    public void onAction(TopTitleView.ActionType type) {
        switch (type) {
            case BACK:
                finish();
                break;
            case MORE:
                textSelPop.toggle();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        frontView.setVisibility(View.VISIBLE);

        // Read here but loaded only at the end, after the client and listeners are in place.
        String url = article.getDetail_url();
        webView.setWebViewClient(new NewsDetailWebViewClient());

        textSelPop.init();
        textSelPop.setTextZoomListener(new TextSelPop.TextZoomListener() {
            // 文章字体改变
            @Override
            public void onTextSizeChanged(int size) {
                applyFontSize(size);
            }
        });

        // 不嵌套
        recyclerView.setNestedScrollingEnabled(false);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom offset; with a child 3000 px tall and a viewport
                // 1200 px tall, that is scrollY 1800.
                if (scrollY == ((v.getChildAt(0).getMeasuredHeight()) - v.getMeasuredHeight())) {
                    if (newsList.size() > 0 && hasMore) {
                        // 执行加载更多
                        hasMore = false;
                        refreshData();
                    }
                }

                // The ring is restarted only after the page has loaded, and only if it is not
                // suspended.
                if (ringProgress != null && !ringProgress.isRecordSuspended() && pageLoaded) {
                    ringProgress.setOnRingGo(true);
                }

                // Every scroll event stamps the time, including ones that trigger nothing.
                lastScrollTime = System.currentTimeMillis();
            }
        });// 是否上拉加载更多数据

        adapter.notifyDataSetChanged();

        // A null URL loads nothing, so the start sequence in onPageFinished never runs.
        if (url != null) {
            webView.loadUrl(url);
        }
        topTitleView.setClickCallBack(this);
        topTitleView.showDrawerIcon();
        topTitleView.hideBottomLine();
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open popup, and only a press with no popup open leaves the
        // screen.
        if (textSelPop.dismissIfVisible()) {
            // pop 菜单正常dismiss
            // do nothing
        } else {
            // pop 菜单不存在
            super.onBackPressed();
        }
    }

    @OnClick({R.id.web_status_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.web_status_view:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed refresh so it can't run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getRecordType() {
        return 1;
    }

    @Override
    public void showRecommend(List data) {
        showTabNews(data);
        frontView.setVisibility(View.GONE);
    }

    @Override
    protected RecyclerView.Adapter createRecyclerAdapter() {
        return new NewsListAdapter(this, newsList, 1);
    }

    private class NewsDetailWebViewClient extends DetailWebClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 页面加载完成，开始记步
            try {
                // onPageFinished can be called more than once for one page, and this guard keeps
                // the record start and load-more to one run.
                if (!pageLoaded && !loadFailed) {
                    LogUtil.logError(TAG, "news detail page finish load " + webView.getContentHeight());
                    pageLoaded = true;
                    if (ringProgress != null && ringProgress.getRecord() != null) {
                        // The ring's record starts only if the ring and its record both exist.
                        ringProgress.getRecord().start();
                    }
                    applyStoredFontSize();
                    postLoadMore();
                }
            } catch (Exception e) {
                // Any exception here is printed and dropped, so a failure mid-sequence leaves
                // pageLoaded true and later calls skip the block.
                e.printStackTrace();
            }


        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This flag is set before any later onPageFinished call and blocks the record from
            // starting for a failed page. A failed image or other subresource leaves the page shown.
            if (request.isForMainFrame()) {
                loadFailed = true;
                frontView.showError();
                frontView.setVisibility(View.VISIBLE);
            }
            // The status view shows the error before the base class handles it.
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of any page with a certificate error instead of
            // continuing.
            handler.cancel();
        }
    }
}
