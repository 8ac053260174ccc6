/*
 * Passes the incoming intent to the shared WeChat API, which calls back into onResp, and then
 * closes at once. Only successful SendAuth answers go further, and the state string chooses
 * between binding and logging in. Both paths send the auth code to the server and post an
 * event-bus event on success, and both show a failure's message as a toast.
 */
package com.bridevia.news.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.event.UnusedBean;
import com.bridevia.news.event.user.UnusedPayload;
import com.bridevia.news.util.ShareHelper;
import com.bridevia.news.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat delivers its answers here. An authorised login (state "wechat_sdk_demo") logs in with
 * the code and tells the login screen; an authorised bind (state "wechat_sdk_wxAuth") binds the
 * account and tells the screens that show it to reload.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareHelper.getInstance().getWxApi().handleIntent(getIntent(), this);
        // The activity finishes straight after handing over the intent, and the login path below
        // stores its token through the application context.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other answer type, or any non-OK error code, ends here with no message.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        // Only this exact state binds, and any other state, including null, falls through to
        // login.
        if ("wechat_sdk_wxAuth".equals(auth.state)) {
            NetRequest.wxAuth(auth.code, new Answer() {
                @Override
                public void onSuccess(Object data) {
                    EventBusUtil.post(new UnusedPayload());
                }
            });
        } else {
            NetRequest.wxLogin(auth.code, new Answer() {
                @Override
                public void onSuccess(Object data) {
                    // The login data is cast to a String token and kept both in memory and in
                    // preferences, so it must be a String.
                    ChannelInfo.getInstance().setChannel((String) data);
                    AppPrefs.setAccessToken(getApplicationContext(), (String) data);
                    EventBusUtil.post(new UnusedBean());
                }
            });
        }
    }

    /**
     * A refused or failed call shows its message.
     */
    private abstract static class Answer extends OnNetCallBackImpl<Object> {
        @Override
        public void onFail(int code, String msg) {
            ToastUtils.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            ToastUtils.showToast(msg);
        }
    }
}
