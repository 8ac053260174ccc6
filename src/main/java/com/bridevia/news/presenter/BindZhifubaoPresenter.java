package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.ui.view.UrlActionListener;

/**
 * UrlActionListener serves as the view. Success calls onPrimaryAction with the server's string,
 * while errors and failures call onSecondaryAction with the message.
 */
public class BindZhifubaoPresenter extends BasePresenter<UrlActionListener> {
    private Context context;

    public BindZhifubaoPresenter(UrlActionListener urlActionListener, Context context2) {
        super(urlActionListener);
        this.context = context2;
    }

    public void bindZhifubao(String str, String str2, int i) {
        // All three arguments are forwarded unchanged, together with the context given to the
        // constructor.
        NetRequest.bindZhifubao(str, str2, i, new OnNetCallBackImpl2(this.context) {
            public void onBound(String str) {
                if (BindZhifubaoPresenter.this.getView() != null) {
                    BindZhifubaoPresenter.this.getView().onPrimaryAction(str);
                }
            }

            public void onError(String str) {
                if (BindZhifubaoPresenter.this.getView() != null) {
                    BindZhifubaoPresenter.this.getView().onSecondaryAction(str);
                }
            }

            public void onFail2(int i, String str) {
                if (BindZhifubaoPresenter.this.getView() != null) {
                    BindZhifubaoPresenter.this.getView().onSecondaryAction(str);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onBound((String) obj);
            }
        });
    }
}
