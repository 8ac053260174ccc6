/*
 * Connects a WithdrawRecordViewHolder to its row layout: the constructor looks up the four text
 * views by id inside the row view and assigns them to the holder's fields, and unbind sets them
 * back to null. A missing or mistyped view makes findRequiredViewAsType throw, and calling unbind
 * a second time throws because target is cleared on the first call.
 */
package com.bridevia.news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class WithdrawRecordAdapter$WithdrawRecordViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.WithdrawRecordViewHolder target;

  public WithdrawRecordAdapter$WithdrawRecordViewHolder_ViewBinding(WithdrawRecordAdapter.WithdrawRecordViewHolder target,
      View source) {
    this.target = target;

    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_coins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tv_coins'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordAdapter.WithdrawRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_coins = null;
  }
}
