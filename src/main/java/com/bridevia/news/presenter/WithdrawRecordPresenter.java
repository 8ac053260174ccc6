package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.WithdrawRecordView;
import com.bridevia.news.model.WithdrawRecordEntry;

/**
 * The stored context is handed to OnNetCallBackImpl2 for each request.
 */
public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView> {
    private Context context;
    // The page last asked for. A refresh asks for page 1, so an answer still due for a later page
    // is dropped.
    private int lastPage;

    public WithdrawRecordPresenter(WithdrawRecordView withdrawRecordView, Context context) {
        super(withdrawRecordView);
        this.context = context;
    }

    /**
     * page is forwarded unchanged. The result is a single WithdrawRecordEntry, not a list.
     */
    public void loadWithDrawRecords(int page) {
        lastPage = page;
        NetRequest.getWithDrawRecord(page, new OnNetCallBackImpl2(this.context) {
            public void onError(String error) {
                if (WithdrawRecordPresenter.this.getView() != null) {
                    WithdrawRecordPresenter.this.getView().showRecordsError(error);
                }
            }

            // Errors and failures both end in showRecordsError with the message only.
            public void onFail2(int errorCode, String errorMsg) {
                if (WithdrawRecordPresenter.this.getView() != null) {
                    WithdrawRecordPresenter.this.getView().showRecordsError(errorMsg);
                }
            }

            public void onRecordsLoaded(WithdrawRecordEntry withdrawRecordEntry) {
                if (WithdrawRecordPresenter.this.getView() != null && page == lastPage) {
                    WithdrawRecordPresenter.this.getView().showRecords(withdrawRecordEntry);
                }
            }

            @Override
            public void onSuccess(Object data) {
                // The cast throws if the payload is not a WithdrawRecordEntry, and a null entry
                // reaches showRecords as is.
                onRecordsLoaded((WithdrawRecordEntry) data);
            }
        });
    }
}
