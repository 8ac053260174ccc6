/*
 * Loads three independent pieces of data (a float layer, a search list and a task) and passes each
 * to the NewsView when one is attached. Construction sets the inherited categoryId to 1. The float
 * layer and the search list report both exceptions and server failures through a single failure
 * callback with no details, while a failed task load leaves the view untouched.
 */
package com.bridevia.news.presenter.article;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.view.article.NewsView;
import com.bridevia.news.model.FloatLayerEntry;
import com.bridevia.news.model.SearchListEntry;
import com.bridevia.news.model.TaskEntry;
import com.bridevia.news.presenter.CategoryPresenter;

import java.util.List;

public class SearchPresenter extends CategoryPresenter<NewsView> {

    public SearchPresenter(NewsView delegate) {
        super(delegate);
        categoryId = 1;
    }

    /**
     * 加载悬浮层
     */
    public void loadFloatLayer() {
        NetRequest.getFloatLayer(new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().onFloatLayerFailed();
                }
            }
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: a reply of another type throws ClassCastException instead of
                // reaching onFloatLayerFailed.
                onFloatLayerLoaded((FloatLayerEntry) data);
            }
            public void onFloatLayerLoaded(FloatLayerEntry entry) {
                if (getView() != null) {
                    getView().showFloatLayer(entry);
                }
            }
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().onFloatLayerFailed();
                }
            }
        });
    }

    /**
     * 加载搜索列表
     */
    public void loadSearchList() {
        NetRequest.getSearchList(new OnNetCallBack() {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().onSearchListFailed();
                }
            }
            @Override
            public void onSuccess(Object data) {
                // The list is passed through as it is, including a null or empty list.
                onSearchListLoaded((List<SearchListEntry>) data);
            }
            public void onSearchListLoaded(List<SearchListEntry> list) {
                if (getView() != null) {
                    getView().showSearchList(list);
                }
            }
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().onSearchListFailed();
                }
            }
        });
    }

    public void loadTaskDetail() {
        // Requests the task with the fixed argument 4; there is no parameter to ask for another.
        NetRequest.getTaskDetail(4, new OnNetCallBack() {

            // Both failure callbacks are empty, so on failure the view gets neither an error nor a
            // task.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(Object data) {
                onTaskLoaded((TaskEntry) data);
            }

            public void onTaskLoaded(TaskEntry entry) {
                if (getView() != null) {
                    getView().showTask(entry);
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

}
