/*
 * Settings screen that shows the coin figure passed in the launching intent and the current cache
 * size, and routes taps on its rows to other screens, the app-market page, an update check, cache
 * clearing or logout. Logout goes through the LogoutPresenter made in createPresenter. The
 * ResultListener callbacks then report back: onResult shows a message, and onCancel wipes the
 * stored login data, closes the screen and posts a tab-switch event asking for the login tab. The
 * view fields are filled, and the row clicks wired to clickViews, by
 * SystemSettingActivity_ViewBinding.
 */
package com.bridevia.news.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.tab.TabSwitchEvent;
import com.bridevia.news.presenter.LogoutPresenter;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.util.UpdateChecker;
import com.bridevia.news.widget.CommonTitleBarView;
import com.bridevia.news.widget.ResultListener;

/**
 * 系统设置
 */
public class SystemSettingActivity extends BaseMvpActivity implements CommonTitleBarView.OnCloseListener, ResultListener {

    /**
     * Assigned by SystemSettingActivity_ViewBinding, which also attaches the click listener for
     * every id listed on clickViews; the fields are null again after unbind.
     */
    @BindView(R.id.ll_person_setting)
    LinearLayout llPersonSetting;
    @BindView(R.id.tv_person_coins)
    TextView tvPersonCoins;
    @BindView(R.id.ll_font_setting)
    LinearLayout llFontSetting;
    @BindView(R.id.ll_service_setting)
    LinearLayout llServiceSetting;
    @BindView(R.id.ll_market_setting)
    LinearLayout llMarketSetting;
    @BindView(R.id.ll_update_version)
    LinearLayout llUpdateVersion;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initData() {
        titlebar.setCommonTitleBarTitle("系统设置");
        titlebar.setOnCloseListener(this);

        // getStringExtra returns null when the extra is missing, so the label then reads "+null";
        // an extra of "120" gives "+120".
        String data = getIntent().getStringExtra("DATA");
        tvPersonCoins.setText("+" + data);

        tvCacheSize.setText(CommonUtils.getCacheSize(this));
    }

    @Override
    protected BasePresenter createPresenter() {
        // The logout branch of clickViews casts the shared presenter field to LogoutPresenter, so
        // whatever this returns must be one.
        return createLogoutPresenter();
    }

    /**
     * Subclasses can override this hook to supply a different LogoutPresenter without changing
     * createPresenter.
     */
    protected LogoutPresenter createLogoutPresenter() {
        return new LogoutPresenter(this);
    }

    private void checkAppUpdate() {
        UpdateChecker.checkUpdate(this);
    }

    @OnClick({R.id.ll_person_setting, R.id.ll_font_setting, R.id.ll_service_setting,
            R.id.ll_market_setting, R.id.ll_update_version, R.id.ll_clear_cache,
            R.id.ll_about_us, R.id.tv_logout})
    void clickViews(View view) {
        // Only the branches that open another activity use this intent; it is rebuilt in each of
        // them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_person_setting:
                intent = new Intent(this, PersonalInformationSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_font_setting:
                intent = new Intent(this, FontSizeSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_service_setting:
                intent = new Intent(this, CustomerServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_market_setting:
                openMarketPage();
                break;
            case R.id.ll_update_version:
                checkAppUpdate();
                break;
            case R.id.ll_clear_cache:
                CommonUtils.clearCache(this);
                Toast.makeText(this, "缓存清理成功", Toast.LENGTH_SHORT).show();
                // The label is set to "0KB" directly instead of measuring the cache again after
                // clearing.
                tvCacheSize.setText("0KB");

                break;
            case R.id.ll_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            // Relies on createPresenter having returned a LogoutPresenter; the outcome arrives
            // later through onCancel or onResult.
            case R.id.tv_logout:
                ((LogoutPresenter) presenter).logout();
                break;
        }
    }

    private void openMarketPage() {
        try {
            // Asks a market app to open this app's own listing, built from getPackageName().
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // startActivity throws when no installed app handles the market URI; the exception is
            // caught here and only a toast is shown.
            Toast.makeText(SystemSettingActivity.this, "您的手机没有安装该应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "退出登录成功", Toast.LENGTH_SHORT).show();
        // Clears the token, then all stored preferences, then the shared channel value, so nothing
        // from the old session remains.
        AppPrefs.setAccessToken(this, "");
        AppPrefs.clearAll(this);
        ChannelInfo.getInstance().setChannel("");

        // The screen finishes before the event is posted, so whichever receiver handles the switch
        // to the login tab does so with this screen already closing.
        finish();
        EventBusUtil.post(new TabSwitchEvent(TabSwitchEvent.Tab.SWITCH_LOGIN));
    }

    @Override
    public void onResult(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
