/*
 * Fills the settings screen's title bar, two input fields and save button from the layout, and
 * sends save clicks to clickViews. Each lookup fails at once if the id is missing or the view has
 * the wrong type. unbind clears the fields and the button's listener, and a second call throws.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class ZhiFuBaoSettingActivity_ViewBinding implements Unbinder {
  private ZhiFuBaoSettingActivity target;

  /**
   * Kept so unbind can detach the listener from the save button.
   */
  private View saveView;

  public ZhiFuBaoSettingActivity_ViewBinding(ZhiFuBaoSettingActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
    target.etZhifubaoAccount = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_account, "field 'etZhifubaoAccount'", EditText.class);
    target.etZhifubaoAccountName = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_accountname, "field 'etZhifubaoAccountName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save_zhifubao, "field 'tvSaveZhifubao' and method 'clickViews'");
    target.tvSaveZhifubao = Utils.castView(view, R.id.tv_save_zhifubao, "field 'tvSaveZhifubao'", TextView.class);
    saveView = view;
    // Debounced so a rapid double tap reaches clickViews only once. The activity's binding flag
    // guards against later taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiFuBaoSettingActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etZhifubaoAccount = null;
    target.etZhifubaoAccountName = null;
    target.tvSaveZhifubao = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
