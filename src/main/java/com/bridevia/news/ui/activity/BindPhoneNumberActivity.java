/*
 * Shows a phone-binding screen with no presenter. initData only sets the title bar text and
 * registers this activity as its close listener, and onClose finishes the activity.
 */
package com.bridevia.news.ui.activity;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.widget.CommonTitleBarView;

/**
 * 绑定手机号码
 */
public class BindPhoneNumberActivity extends BaseMvpActivity<BasePresenter> implements CommonTitleBarView.OnCloseListener {

    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;

    @Override
    public void onClose() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    protected void initData() {
        titlebar.setCommonTitleBarTitle("绑定手机号");
        titlebar.setOnCloseListener(this);

    }

    /**
     * Returning null means this screen runs without a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
