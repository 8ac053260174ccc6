/*
 * Connects a WithdrawChoiceViewHolder to its row layout: the constructor finds each required view
 * by id inside the given row view and stores it in the matching holder field, and unbind clears
 * those fields again. Utils.findRequiredViewAsType throws if a view is missing or of the wrong
 * type, naming the quoted field in the message. unbind may run once; a second call throws because
 * target is already null.
 */
package com.bridevia.news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class WithdrawChoiceAdapter$WithdrawChoiceViewHolder_ViewBinding implements Unbinder {
  private WithdrawChoiceAdapter.WithdrawChoiceViewHolder target;

  public WithdrawChoiceAdapter$WithdrawChoiceViewHolder_ViewBinding(WithdrawChoiceAdapter.WithdrawChoiceViewHolder target, View source) {
    this.target = target;

    target.rl_choice = Utils.findRequiredViewAsType(source, R.id.rl_choice, "field 'rl_choice'", RelativeLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_coins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tv_coins'", TextView.class);
    target.iv_check_money = Utils.findRequiredViewAsType(source, R.id.iv_check_money, "field 'iv_check_money'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithdrawChoiceAdapter.WithdrawChoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_choice = null;
    target.tv_money = null;
    target.tv_coins = null;
    target.iv_check_money = null;
  }
}
