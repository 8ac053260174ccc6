/*
 * Binds an account and real name through NetRequest.bindZhifubao and reports the outcome to a
 * UrlActionListener. On success, onSuccess casts the payload to a String and passes it through
 * onBound to onPrimaryAction. An error or a failure both end in onSecondaryAction with the message
 * alone.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.ui.view.UrlActionListener;

public class BindZhifubaoPresenter extends BasePresenter<UrlActionListener> {
    /**
     * Handed to each OnNetCallBackImpl2 that this presenter creates.
     */
    private Context context;

    public BindZhifubaoPresenter(UrlActionListener urlActionListener, Context context) {
        super(urlActionListener);
        this.context = context;
    }

    public void bindZhifubao(String account, String realName, int fromLocation) {
        NetRequest.bindZhifubao(account, realName, fromLocation, new OnNetCallBackImpl2(this.context) {
            public void onBound(String url) {
                // Each callback checks getView() first, so nothing is sent when it returns null.
                if (BindZhifubaoPresenter.this.getView() != null) {
                    BindZhifubaoPresenter.this.getView().onPrimaryAction(url);
                }
            }

            public void onError(String error) {
                if (BindZhifubaoPresenter.this.getView() != null) {
                    BindZhifubaoPresenter.this.getView().onSecondaryAction(error);
                }
            }

            // The error code is dropped here, and the view sees only errorMsg.
            public void onFail2(int errorCode, String errorMsg) {
                if (BindZhifubaoPresenter.this.getView() != null) {
                    BindZhifubaoPresenter.this.getView().onSecondaryAction(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                onBound((String) data);
            }
        });
    }
}
