/*
 * Loads the search list once and passes it to a SearchNewsView. Any error or failure collapses
 * into onSearchListError with neither a message nor a code.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.SearchNewsView;
import com.bridevia.news.model.SearchListEntry;

import java.util.List;

public class SearchListPresenter extends BasePresenter<SearchNewsView> {
    public SearchListPresenter(SearchNewsView searchNewsView) {
        super(searchNewsView);
    }

    public void loadSearchList() {
        // The request takes no parameters, and no state is kept between calls.
        NetRequest.getSearchList(new OnNetCallBack() {
            public void onSearchListLoaded(List<SearchListEntry> list) {
                if (SearchListPresenter.this.getView() != null) {
                    // The list goes to the view as cast from the payload, with no null check here.
                    SearchListPresenter.this.getView().showSearchList(list);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (SearchListPresenter.this.getView() != null) {
                    SearchListPresenter.this.getView().onSearchListError();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (SearchListPresenter.this.getView() != null) {
                    // errorCode and errorMsg are dropped, so the view cannot tell a server failure
                    // from an exception.
                    SearchListPresenter.this.getView().onSearchListError();
                }
            }

            @Override
            public void onSuccess(Object data) {
                onSearchListLoaded((List) data);
            }
        });
    }
}
