package com.bridevia.news.presenter;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.WithdrawView;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {
    public WithdrawPresenter(WithdrawView withdrawView) {
        super(withdrawView);
    }

    /**
     * Both arguments are forwarded unchanged. The server's string goes to showWithdrawn.
     */
    public void withDraw(int i, int i2) {
        NetRequest.withDraw(i, i2, new OnNetCallBack() {
            public void onWithdrawSuccess(String str) {
                if (WithdrawPresenter.this.getView() != null) {
                    WithdrawPresenter.this.getView().showWithdrawn(str);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (WithdrawPresenter.this.getView() != null) {
                    // Exceptions are reported with code -1 and the exception message, which may be
                    // null. Server failures pass their own code instead.
                    WithdrawPresenter.this.getView().showWithdrawError(-1, th.getMessage());
                }
            }

            @Override
            public void onFail(int i, String str) {
                if (WithdrawPresenter.this.getView() != null) {
                    WithdrawPresenter.this.getView().showWithdrawError(i, str);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onWithdrawSuccess((String) obj);
            }
        });
    }
}
