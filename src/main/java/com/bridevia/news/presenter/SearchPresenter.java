/*
 * Runs keyword searches in pages of ten. refresh restarts at index 0 and loadMore moves one page
 * on, and both go through searchNews, which reports results and errors together with the page
 * index.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.SearchDetailView;
import com.bridevia.news.model.TabNewsEntry;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchDetailView> {
    private final int pageSize = 10;
    /**
     * Zero-based: refresh sends 0 and the first loadMore after it sends 1, each with pageSize 10.
     * The index is not rolled back when a request fails.
     */
    private int pageIndex = 0;

    public SearchPresenter(SearchDetailView searchDetailView) {
        super(searchDetailView);
    }

    public void refresh(String keyword) {
        this.pageIndex = 0;
        searchNews(keyword);
    }

    public void loadMore(String keyword) {
        this.pageIndex++;
        searchNews(keyword);
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void searchNews(String keyword) {
        NetRequest.searchNewsByKeyword(keyword, this.pageIndex, this.pageSize, new OnNetCallBack() {
            public void onNewsLoaded(List<TabNewsEntry> list) {
                if (SearchPresenter.this.getView() != null) {
                    // pageIndex is read when the answer arrives, so if loadMore runs again before
                    // it, the later index is reported.
                    SearchPresenter.this.getView().showResults(list, SearchPresenter.this.pageIndex);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (SearchPresenter.this.getView() != null) {
                    // An exception is reported with ErrorCode.EXCEPTION's code, while a server
                    // failure below passes its own code.
                    SearchPresenter.this.getView().onLoadError(SearchPresenter.this.pageIndex, ErrorCode.EXCEPTION.code());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (SearchPresenter.this.getView() != null) {
                    SearchPresenter.this.getView().onLoadError(SearchPresenter.this.pageIndex, errorCode);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onNewsLoaded((List) data);
            }
        });
    }
}
