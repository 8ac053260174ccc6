/*
 * Shows a titled page that closes on the title bar's close action. It prints the app name followed
 * by " v" and the installed versionName.
 */
package com.bridevia.news.ui.activity;

import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseActivity;
import com.bridevia.news.util.NetworkUtils;
import com.bridevia.news.widget.CommonTitleBarView;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity implements CommonTitleBarView.OnCloseListener {

    @Override
    public void onClose() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        CommonTitleBarView titlebar = (CommonTitleBarView) findViewById(R.id.titlebar);
        titlebar.setCommonTitleBarTitle("关于我们");
        // The activity registers itself as the close listener, so onClose simply finishes it.
        titlebar.setOnCloseListener(this);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " v" + NetworkUtils.getAppVersion(this));
    }
}
