/*
 * Loads the notice list in a single request and passes it to a MessageNoticeView, or passes a text
 * message to showError when the server fails or the call errors. The request uses an
 * OnNetCallBackImpl2 built from the stored Context, and each view call is skipped once the view is
 * gone.
 */
package com.bridevia.news.presenter;

import android.content.Context;

import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.MessageNoticeView;
import com.bridevia.news.model.MessageNoticeEntry;

import java.util.List;

public class MessageNoticePresenter extends BasePresenter<MessageNoticeView> {
    private Context context;

    public MessageNoticePresenter(MessageNoticeView view, Context context) {
        super(view);
        this.context = context;
    }

    public void loadNotices() {
        // Every call sends the same arguments: an empty string and no page number.
        NetRequest.getNoticeList("", new OnNetCallBackImpl2(context) {
            @Override
            public void onFail2(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The payload is cast unchecked to a list of MessageNoticeEntry. A null payload
                // reaches showNotices as null.
                handleNotices((List<MessageNoticeEntry>) object);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null) {
                    getView().showError(errorMsg);
                }
            }
        });
    }

    private void handleNotices(List<MessageNoticeEntry> data) {
        if (getView() != null) {
            getView().showNotices(data);
        }
    }
}
