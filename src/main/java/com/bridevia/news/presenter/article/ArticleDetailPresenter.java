/*
 * Drives an article detail screen: setParams stores the article's identifiers, then each public
 * method sends one NetRequest call and relays the outcome to the ViewCallback. Every callback
 * first checks getView() for null, so replies that arrive once the view is gone are dropped.
 * Network exceptions are reported with ErrorCode.EXCEPTION's code and the exception text, while
 * server failures pass on their own code and message. loadRecommend is the only method that keeps
 * state between calls: it records a publish time from each reply and sends it with the next
 * request.
 */
package com.bridevia.news.presenter.article;

import android.text.TextUtils;

import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.article.ViewCallback;
import com.bridevia.news.model.RewardCoinEntry;
import com.bridevia.news.model.TabNewsEntry;

import java.util.List;

public class ArticleDetailPresenter extends BasePresenter<ViewCallback> {

    /**
     * Fixed at 10 items per recommend request; getPageSize exposes the same value to the view.
     */
    private final int pageSize = 10;
    /**
     * All four stay null until setParams runs, so it must be called before any request method;
     * categoryId is used only by loadRecommend.
     */
    private String categoryId, newsId, newsType, source;
    /**
     * Starts at 0 and only onRecommendLoaded changes it, so the first recommend request sends 0.
     */
    private long publishTime;
    /**
     * Set by setParams and sent unchanged with every request; nothing in this class increments it.
     */
    private int page = 1;
    
    public ArticleDetailPresenter(ViewCallback delegate) {
        super(delegate);
    }
    
    /**
     * Success ignores the reply data and only signals onCommentAdded.
     */
    public void addComment(String content) {
        NetRequest.addComment(newsId, content, source, newsType, page, new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().onCommentFailed(e.toString(), ErrorCode.EXCEPTION.code());
                }
            }
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().onCommentAdded();
                }
            }
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().onCommentFailed(message, code);
                }
            }
        });
    }
    
    public void setParams(String categoryId, String newsId, String newsType, String source, int page) {
        this.categoryId = categoryId;
        this.newsId = newsId;
        this.newsType = newsType;
        // A null or empty source is stored as "", so later requests pass an empty string rather
        // than null.
        this.source = TextUtils.isEmpty(source) ? "" : source;
        this.page = page;
    }
    
    public void loadRecommend() {
        // The publishTime recorded from the previous reply goes out with this request, so
        // consecutive calls depend on the order in which replies arrive.
        NetRequest.getArticalDetailRecommand(page, categoryId, newsId, pageSize, publishTime, new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().onRecommendFailed();
                }
            }
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: a reply of any other type throws ClassCastException here.
                onRecommendLoaded((List<TabNewsEntry>) data);
            }
            public void onRecommendLoaded(List<TabNewsEntry> list) {
                if (getView() != null) {
                    // The view gets the list before publishTime is updated, even when the list is
                    // null.
                    getView().showRecommend(list);
                }
                // remember the publish time of the last article for the next page
                if (list != null && list.size() > 0) {
                    // Scans backward and takes the last entry whose data type is 1; if entries 7
                    // and 9 are type 1, index 9 wins. If no entry is type 1, publishTime keeps its
                    // previous value.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        TabNewsEntry item = list.get(i);
                        if (item.getDataType() == 1) {
                            publishTime = item.getArticle().getPublish_time();
                            break;
                        }
                    }
                }
            }
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().onRecommendFailed();
                }
            }
        });
    }
    
    public void loadReward() {
        NetRequest.getReadAroundReward(newsId, page, new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().onRewardFailed(e.toString(), ErrorCode.EXCEPTION.code());
                }
            }
            @Override
            public void onSuccess(Object data) {
                onRewardLoaded((RewardCoinEntry) data);
            }
            public void onRewardLoaded(RewardCoinEntry entry) {
                if (getView() != null) {
                    getView().showReward(entry);
                }            }
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().onRewardFailed(message, code);
                }
            }
        });
    }
    
    public void collectNews() {
        // Collect and cancel share onCollectChanged and onCollectFailed; the boolean is true here
        // and false in cancelCollect, telling the view which action finished.
        NetRequest.collectNews(newsId, page, newsType, new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().onCollectFailed(true, e.toString(), ErrorCode.EXCEPTION.code());
                }
            }
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().onCollectChanged(true);
                }
            }
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().onCollectFailed(true, message, code);
                }
            }
        });
    }
    
    public void cancelCollect() {
        // Sends only newsId, unlike collectNews, which also passes page and newsType.
        NetRequest.cancelCollectionList(newsId, new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().onCollectFailed(false, e.toString(), ErrorCode.EXCEPTION.code());
                }
            }
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().onCollectChanged(false);
                }
            }
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().onCollectFailed(false, message, code);
                }
            }
        });
    }
    
    public void checkCollect() {
        // Delivers the server's Boolean state; both failure paths call onCollectStateFailed with
        // no code or message.
        NetRequest.isCollect(newsId, new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().onCollectStateFailed();
                }
            }
            @Override
            public void onSuccess(Object data) {
                onCollectChecked((Boolean) data);
            }
            public void onCollectChecked(Boolean flag) {
                if (getView() != null) {
                    getView().showCollectState(flag);
                }
            }
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().onCollectStateFailed();
                }
            }
        });
    }
    
    public int getPageSize() {
        return pageSize;
    }

}
