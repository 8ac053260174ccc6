/*
 * Binds LoginActivity's eight view fields and attaches a debouncing click listener to seven views,
 * each of which calls clickViews. The skip-login container is bound only for clicks and has no
 * field of its own. It implements Unbinder directly, so there is no parent binding to chain to.
 * unbind nulls the activity's fields, then detaches and drops each stored view, and throws if
 * called a second time.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is kept here because unbind still needs it after the matching activity
   * field has been nulled. The skip-login view has no activity field at all.
   */
  private View getCodeView;

  private View loginView;

  private View registerView;

  private View rulesView;

  private View wechatLoginView;

  private View zhifubaoLoginView;

  private View jumpLoginView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The two input fields get no listener; they are only read by the activity's login and
    // sendSmsCode.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // findRequiredView throws if the id is missing from the layout. castView then checks the type,
    // so a layout change of widget type fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickViews'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, which stops a double tap from sending two SMS or login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'clickViews'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'clickViews'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'clickViews'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'clickViews'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhifubao_login, "field 'ivZhifubaoLogin' and method 'clickViews'");
    target.ivZhifubaoLogin = Utils.castView(view, R.id.iv_zhifubao_login, "", ImageView.class);
    zhifubaoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
    // No castView is needed because no field receives this view, so any View type in the layout
    // works as long as the id exists.
    view = Utils.findRequiredView(source, R.id.ll_jump_login, "method 'clickViews'");
    jumpLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target acts as the "still bound" flag, and a second unbind throws instead of
    // dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvRules = null;
    target.ivWechatLogin = null;
    target.ivZhifubaoLogin = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so the views
    // do not keep the finished activity reachable.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    zhifubaoLoginView.setOnClickListener(null);
    zhifubaoLoginView = null;
    jumpLoginView.setOnClickListener(null);
    jumpLoginView = null;
  }
}
