/*
 * Fills the record screen's view fields from the inflated layout and sends clicks on its two
 * action views to clickViews. The constructor lets the parent binding set up its own fields first,
 * then looks up each id, failing at once if a view is missing or has the wrong type. It keeps the
 * two clickable views so unbind can detach their listeners. unbind clears this class's fields,
 * then hands off to the parent, and it may run only once.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class WithDrawRecordActivity_ViewBinding extends PosterBaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, and that null is how a second unbind call is detected.
   */
  private WithDrawRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener it sets on this view.
   */
  private View tvTotalWithdrawView;

  private View tvGoWithdrawView;

  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target, View source) {
    super(target, source);
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_total_withdraw, "field 'tvTotalWithdraw' and method 'clickViews'");
    target.tvTotalWithdraw = Utils.castView(view, R.id.tv_total_withdraw, "field 'tvTotalWithdraw'", TextView.class);
    tvTotalWithdrawView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches clickViews only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
    target.llEmptyRecords = Utils.findRequiredViewAsType(source, R.id.ll_empty_records, "field 'llEmptyRecords'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.swipreshLayout = Utils.findRequiredViewAsType(source, R.id.swipreshLayout, "field 'swipreshLayout'", SwipeRefreshLayout.class);
    target.tv_current_coins = Utils.findRequiredViewAsType(source, R.id.tv_current_coins, "field 'tv_current_coins'", TextView.class);
    target.tv_total_coins = Utils.findRequiredViewAsType(source, R.id.tv_total_coins, "field 'tv_total_coins'", TextView.class);
    target.tv_withdraw_money = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tv_withdraw_money'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    // tv_go_withdraw has no field in the activity. It is bound here only for its click.
    view = Utils.findRequiredView(source, R.id.tv_go_withdraw, "method 'clickViews'");
    tvGoWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickViews(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the method still
    // reaches the activity.
    WithDrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvRecords = null;
    target.tvTotalWithdraw = null;
    target.llEmptyRecords = null;
    target.refreshLayout = null;
    target.swipreshLayout = null;
    target.tv_current_coins = null;
    target.tv_total_coins = null;
    target.tv_withdraw_money = null;
    target.tvExchange = null;

    // The anonymous listeners hold the activity, so detaching them lets the views stop referring
    // to it.
    tvTotalWithdrawView.setOnClickListener(null);
    tvTotalWithdrawView = null;
    tvGoWithdrawView.setOnClickListener(null);
    tvGoWithdrawView = null;

    // The parent unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
