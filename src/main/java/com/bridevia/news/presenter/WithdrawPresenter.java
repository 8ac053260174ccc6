/*
 * Submits a withdrawal of an amount through a channel and reports to a WithdrawView. Success
 * passes the server's message to showWithdrawn, and errors and failures reach showWithdrawError
 * with a code and a message.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.WithdrawView;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    public WithdrawPresenter(WithdrawView withdrawView) {
        super(withdrawView);
    }

    public void withDraw(int money, int channel) {
        // money and channel are passed as given, with no check here.
        NetRequest.withDraw(money, channel, new OnNetCallBack() {
            public void onWithdrawSuccess(String msg) {
                if (WithdrawPresenter.this.getView() != null) {
                    WithdrawPresenter.this.getView().showWithdrawn(msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (WithdrawPresenter.this.getView() != null) {
                    // An exception is reported with code -1 and getMessage(), which may be null,
                    // while a server failure below carries its own code.
                    WithdrawPresenter.this.getView().showWithdrawError(-1, throwable.getMessage());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (WithdrawPresenter.this.getView() != null) {
                    WithdrawPresenter.this.getView().showWithdrawError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onWithdrawSuccess((String) data);
            }
        });
    }
}
