/*
 * Fetches one page of income detail entries of a given type and passes the list to an
 * IncomeDetailView. The request goes through an OnNetCallBackImpl2 built from the stored Context,
 * and each view call is skipped when getView() returns null.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.IncomeDetailView;
import com.bridevia.news.model.IncomeDetailEntry;

import java.util.List;

public class IncomeDetailPresenter extends BasePresenter<IncomeDetailView> {
    /**
     * The Context is only passed on to the OnNetCallBackImpl2 callback.
     */
    private Context context;

    public IncomeDetailPresenter(IncomeDetailView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * type and page are sent unchanged. Server failures and errors both end in showError with a
     * text message.
     */
    public void loadIncomeDetail(int type, int page) {
        NetRequest.getIncomeDetail(type, page, new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The payload is cast unchecked to a list of IncomeDetailEntry. A null payload
                // reaches showIncomeDetail as null.
                handleIncome((List<IncomeDetailEntry>) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showError(errorMsg);
                }
            }
        });
    }

    private void handleIncome(List<IncomeDetailEntry> data) {
        if (getView() != null) {
            getView().showIncomeDetail(data);
        }
    }
}
