/*
 * Pages through income records of one type on top of PagingPresenter, using its currentPage and
 * initialPage fields. Every markLoading call sets the base's loading state and then requests
 * currentPage for the stored incomeType. A success goes to the view and to onDataLoaded, while an
 * error or failure clears loading and steps the page back. loadTodayReward is a separate one-shot
 * request for the same type.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.paging.PagingPresenter;
import com.bridevia.news.view.IncomeDetailView;
import com.bridevia.news.model.IncomeDetailEntry;

import java.util.List;

public class IncomeDetailPresenter2 extends PagingPresenter<IncomeDetailView, IncomeDetailEntry> {
    /**
     * Read at request time and 0 until setIncomeType is called, so it has to be set before paging
     * starts.
     */
    private int incomeType;

    public IncomeDetailPresenter2(IncomeDetailView incomeDetailView) {
        super(incomeDetailView);
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    @Override // com.bridevia.news.base.paging.PagingPresenter
    protected synchronized void markLoading() {
        super.markLoading();
        loadIncomeDetail();
    }

    public void loadIncomeDetail() {
        NetRequest.getIncomeDetail(this.incomeType, this.currentPage, new OnNetCallBack() {
            public void onDetailLoaded(List<IncomeDetailEntry> list) {
                // A null list skips the view, yet onDataLoaded below still receives it, so the
                // paging base hears of every successful answer.
                if (list != null && IncomeDetailPresenter2.this.getView() != null) {
                    IncomeDetailPresenter2.this.getView().showIncomeDetail(list);
                }
                IncomeDetailPresenter2.this.onDataLoaded(list);
            }

            @Override
            public void onError(Throwable throwable) {
                // Loading is cleared, and a failed next page stepped back so paging asks for it
                // again, before the view check, so both happen even when the view is gone.
                IncomeDetailPresenter2.this.clearLoading();
                if (currentPage > initialPage) currentPage--;
                if (IncomeDetailPresenter2.this.getView() != null) {
                    IncomeDetailPresenter2.this.getView().showIncomeError();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                IncomeDetailPresenter2.this.clearLoading();
                // Example: with initialPage 1 and currentPage 3, the failure leaves currentPage at
                // 2. On page 1 it stays at 1.
                if (currentPage > initialPage) currentPage--;
                if (IncomeDetailPresenter2.this.getView() != null) {
                    IncomeDetailPresenter2.this.getView().showIncomeError();
                }
            }

            @Override
            public void onSuccess(Object data) {
                onDetailLoaded((List) data);
            }
        });
    }

    public void loadTodayReward() {
        // Only a successful reward reaches the view. Errors and failures are dropped, and this
        // request does not touch the paging state.
        NetRequest.getTodayReward(this.incomeType, new OnNetCallBack() {
            public void onTodayRewardLoaded(Integer reward) {
                if (IncomeDetailPresenter2.this.getView() != null) {
                    IncomeDetailPresenter2.this.getView().showTodayReward(reward);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(Object data) {
                onTodayRewardLoaded((Integer) data);
            }
        });
    }
}
