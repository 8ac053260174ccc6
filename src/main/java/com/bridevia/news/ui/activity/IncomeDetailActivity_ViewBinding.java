/*
 * Binds the income-detail layout's views into fields of IncomeDetailActivity and routes clicks on
 * two of them to its clickViews method. The superclass constructor runs first, so any views it
 * binds are set before these. unbind reverses the work: it clears this class's fields and
 * listeners, then calls super.unbind. The target is nulled on the first unbind, so a second call
 * throws.
 */
package com.bridevia.news.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridevia.news.R;
import com.bridevia.news.widget.CommonTitleBarView;

public class IncomeDetailActivity_ViewBinding extends PosterBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that the bindings are
   * still live.
   */
  private IncomeDetailActivity target;

  /**
   * Holds the clickable views so unbind can detach their listeners after the activity's own fields
   * are already nulled.
   */
  private View goWithdrawView;

  private View totalEarnMoneyView;

  public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBarView.class);
    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_go_withdraw, "field 'tvGowithdraw' and method 'clickViews'");
    target.tvGowithdraw = Utils.castView(view, R.id.tv_go_withdraw, "field 'tvGowithdraw'", TextView.class);
    goWithdrawView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so clickViews is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTodayCoins = Utils.findRequiredViewAsType(source, R.id.tv_today_coins, "field 'tvTodayCoins'", TextView.class);
    target.tvYesterdayCoins = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_coins, "field 'tvYesterdayCoins'", TextView.class);
    target.tvTotalCoins = Utils.findRequiredViewAsType(source, R.id.tv_total_coins, "field 'tvTotalCoins'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_earn_money, "field 'tvTotalEarnMoney' and method 'clickViews'");
    target.tvTotalEarnMoney = Utils.castView(view, R.id.tv_total_earn_money, "field 'tvTotalEarnMoney'", TextView.class);
    totalEarnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickViews(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_empty_incomes = Utils.findRequiredViewAsType(source, R.id.ll_empty_incomes, "field 'll_empty_incomes'", LinearLayout.class);
  }

  /**
   * Clears this class's bindings first and the superclass's last, which is the reverse of the
   * constructor's order.
   */
  @Override
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // The target doubles as the "still bound" flag, so a second unbind fails here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvGowithdraw = null;
    target.recyclerView = null;
    target.tvTodayCoins = null;
    target.tvYesterdayCoins = null;
    target.tvTotalCoins = null;
    target.tvExchange = null;
    target.tvTotalEarnMoney = null;
    target.refreshLayout = null;
    target.ll_empty_incomes = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    goWithdrawView.setOnClickListener(null);
    goWithdrawView = null;
    totalEarnMoneyView.setOnClickListener(null);
    totalEarnMoneyView = null;

    super.unbind();
  }
}
