/*
 * Butter Knife binding for SystemSettingActivity. The constructor looks up each required view in
 * the given root, stores it in the activity's field, and for the eight clickable rows attaches a
 * listener that forwards the click to clickViews. Each clickable view is also kept in a field of
 * this binding so that unbind can detach its listener later. unbind nulls the activity's view
 * fields, removes the listeners, and can run only once, because the cleared target makes a second
 * call throw IllegalStateException.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and uses that as its
   * already-unbound check.
   */
  private SystemSettingActivity target;
  /**
   * These eight view fields exist only so unbind can remove the click listeners; the activity
   * keeps its own references to the same views.
   */
  private View viewPersonSetting;
  private View viewFontSetting;
  private View viewServiceSetting;
  private View viewMarketSetting;
  private View viewUpdateVersion;
  private View viewClearCache;
  private View viewAboutUs;
  private View viewLogout;

  public SystemSettingActivity_ViewBinding(SystemSettingActivity target, View source) {
    this.target = target;

    // A single local reused for each clickable view, since it is only needed long enough to cast
    // it, store it and attach its listener.
    View view;
    // The text names both the field and the method and is used in the error thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_person_setting, "field 'llPersonSetting' and method 'clickViews'");
    // castView checks the found view against LinearLayout and throws with the field description if
    // it is another type.
    target.llPersonSetting = Utils.castView(view, R.id.ll_person_setting, "field 'llPersonSetting'", LinearLayout.class);
    viewPersonSetting = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier one has finished
    // dispatching, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    // Views with no click handler are looked up and type-checked in one call and get no entry
    // among this binding's view fields.
    target.tvPersonCoins = Utils.findRequiredViewAsType(source, R.id.tv_person_coins, "field 'tvPersonCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_font_setting, "field 'llFontSetting' and method 'clickViews'");
    target.llFontSetting = Utils.castView(view, R.id.ll_font_setting, "field 'llFontSetting'", LinearLayout.class);
    viewFontSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_setting, "field 'llServiceSetting' and method 'clickViews'");
    target.llServiceSetting = Utils.castView(view, R.id.ll_service_setting, "field 'llServiceSetting'", LinearLayout.class);
    viewServiceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market_setting, "field 'llMarketSetting' and method 'clickViews'");
    target.llMarketSetting = Utils.castView(view, R.id.ll_market_setting, "field 'llMarketSetting'", LinearLayout.class);
    viewMarketSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_version, "field 'llUpdateVersion' and method 'clickViews'");
    target.llUpdateVersion = Utils.castView(view, R.id.ll_update_version, "field 'llUpdateVersion'", LinearLayout.class);
    viewUpdateVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'clickViews'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'clickViews'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'clickViews'");
    // The logout entry is a TextView, so it is cast to TextView rather than LinearLayout like the
    // other rows.
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    // All views come from the same root, so binding the title bar last does not affect the others.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
  }

  @Override
  public void unbind() {
    // Local copy so the fields can be cleared after the field itself has been set to null.
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call fails at the check above.
    this.target = null;

    // Dropping the activity's view references lets the views be collected while the activity
    // object lives on.
    target.llPersonSetting = null;
    target.tvPersonCoins = null;
    target.llFontSetting = null;
    target.llServiceSetting = null;
    target.llMarketSetting = null;
    target.llUpdateVersion = null;
    target.llClearCache = null;
    target.tvCacheSize = null;
    target.llAboutUs = null;
    target.tvLogout = null;
    target.titlebar = null;

    // The anonymous listeners hold this binding's target, so they are removed before the view
    // references are released.
    viewPersonSetting.setOnClickListener(null);
    viewPersonSetting = null;
    viewFontSetting.setOnClickListener(null);
    viewFontSetting = null;
    viewServiceSetting.setOnClickListener(null);
    viewServiceSetting = null;
    viewMarketSetting.setOnClickListener(null);
    viewMarketSetting = null;
    viewUpdateVersion.setOnClickListener(null);
    viewUpdateVersion = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
