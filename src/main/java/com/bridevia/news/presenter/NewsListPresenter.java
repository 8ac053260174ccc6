/*
 * Loads a tab's news feed in two directions. A newer load (type 1) sends firstPublishTime and an
 * older load (type 2) sends lastPublishTime as its cursor. After each non-empty answer the cursors
 * move to match entries of data type 1: a newer load sets both, and an older load moves only the
 * last one. Every answer, including a null or empty one, reaches showNews with its type, and
 * failures reach showError with the same type, so the view can tell which direction an answer
 * belongs to.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.NewsListView;
import com.bridevia.news.model.TabNewsEntry;

import java.util.List;

public abstract class NewsListPresenter<T extends NewsListView> extends BasePresenter<T> {

    /**
     * No value is assigned in this class, so it stays 0 unless a subclass sets it.
     */
    protected int channelId;
    protected String tabCode;
    /**
     * Stays 0 until a newer answer contains an unpinned entry of data type 1, so the first
     * loadNewer sends 0.
     */
    protected long firstPublishTime;
    /**
     * Stays 0 until an answer contains an entry of data type 1, so loadOlder before any such
     * answer sends 0.
     */
    protected long lastPublishTime;
    /**
     * Sent with every request. It is not compared with how many entries come back.
     */
    protected  int pageSize = 10;


    public int getPageSize() {
        return pageSize;
    }

    public NewsListPresenter(T view) {
        super(view);
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }



    public void loadNewer() {
        requestNews(channelId, tabCode, pageSize, 1, firstPublishTime);
    }


    public void loadOlder() {
        requestNews(channelId, tabCode, pageSize, 2, lastPublishTime);
    }

    /**
     * The type is captured by the callback and given back to the view with the result or error.
     */
    private void requestNews(int channelId, String tabCode, int pageSize, int type, long publishTime) {
        NetRequest.getNewsList(channelId, tabCode, pageSize, type, publishTime, new OnNetCallBack() {

            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showError(type, errorCode);
                }
            }

            @Override
            public void onSuccess(Object object) {
                handleNews((List<TabNewsEntry>) object, type);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showError(type, ErrorCode.EXCEPTION.code());
                }
            }
        });
    }

    private void handleNews(List<TabNewsEntry> news, int type) {
        // A null or empty answer leaves both cursors unchanged.
        if (news != null && news.size() > 0) {
            switch (type) {
                case 2:
                    recordLastPublishTime(news);
                    break;
                // A newer load also moves the last cursor, so a later loadOlder continues below
                // this answer's oldest entry instead of an older one kept from before.
                case 1:
                    recordFirstPublishTime(news);
                    recordLastPublishTime(news);
                    break;
                default:
                    break;
            }
        }
        if (getView() != null) {
            getView().showNews(news, type);
        }
    }

    /**
     * 记录顶部最新的一条新闻数据
     * 用于刷新
     */
    private void recordFirstPublishTime(List<TabNewsEntry> news) {
        // Takes the first unpinned entry of data type 1. Example: [pinned type 1 at 900, type 2,
        // type 1 at 800] sets firstPublishTime to 800. If no entry qualifies, the old value stays.
        for (int i = 0; i < news.size(); i++) {
            if (news.get(i).getDataType() == 1 && !news.get(i).isTopPinned()) {
                firstPublishTime = news.get(i).getArticle().getPublish_time();
                break;
            }
        }
    }

    /**
     * 记录底部最旧的一条新闻数据
     * 用于加载更多
     */
    private void recordLastPublishTime(List<TabNewsEntry> news) {
        //记录最后一条数据的时间戳
        for (int i = news.size() - 1; i >= 0; i--) {
            // Pinned entries are not skipped here. Example: [type 1 at 900, type 1 at 700, type 2]
            // sets lastPublishTime to 700. If no entry has data type 1, the old value stays.
            if (news.get(i).getDataType() == 1) {
                lastPublishTime = news.get(i).getArticle().getPublish_time();
                break;
            }
        }
    }
}
