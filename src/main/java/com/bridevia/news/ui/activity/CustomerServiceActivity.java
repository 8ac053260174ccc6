/*
 * Shows a fixed customer service screen with a title bar that closes the activity. It also shows a
 * greeting built from the session id held by the ChannelInfo singleton.
 */
package com.bridevia.news.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseActivity;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.widget.CommonTitleBarView;

public class CustomerServiceActivity extends BaseActivity implements CommonTitleBarView.OnCloseListener {

    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public void onClose() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initData() {
        titlebar.setCommonTitleBarTitle("联系客服");
        titlebar.setOnCloseListener(this);
        // String concatenation turns a null session id into the text "null" rather than failing.
        tvName.setText("hi," + ChannelInfo.getInstance().getSessionId());
    }
}
