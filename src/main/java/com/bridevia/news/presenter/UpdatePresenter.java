/*
 * Checks for a newer app version and whether voting is open, reporting to an UpdateView.
 * checkUpdate passes the UpdateEntry to showUpdate, or passes a message and code to showError.
 * checkVote tells the view only when the server answers 1. It does nothing on a failure, an error,
 * a null answer or any other value.
 */
package com.bridevia.news.presenter;

import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.view.UpdateView;
import com.bridevia.news.model.UpdateEntry;

public class UpdatePresenter extends BasePresenter<UpdateView> {
    public UpdatePresenter(UpdateView view) {
        super(view);
    }

    public void checkUpdate() {
        NetRequest.getUpdateVersion(new OnNetCallBack() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showError(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Object object) {
                // The payload is cast to UpdateEntry. A null payload reaches showUpdate as null.
                handleUpdate((UpdateEntry) object);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    // A thrown error is sent with the code of ErrorCode.EXCEPTION and the
                    // throwable's toString text.
                    getView().showError(throwable.toString(), ErrorCode.EXCEPTION.code());
                }
            }
        });
    }

    private void handleUpdate(UpdateEntry entry) {
        if (getView() != null) {
            getView().showUpdate(entry);
        }
    }

    public void checkVote() {
        NetRequest.voteOpen(new OnNetCallBack() {
            @Override
            public void onFail(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(Object object) {
                handleVote((Integer) object);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void handleVote(Integer voteCode) {
        // The null check must come first, because voteCode == 1 unboxes the Integer and unboxing
        // null throws NullPointerException. Example: 1 calls onVoteOpened, while 0, 2 or null do
        // nothing.
        if (getView() != null && voteCode != null) {
            if (voteCode == 1) {
                getView().onVoteOpened();
            }
        }
    }
}
