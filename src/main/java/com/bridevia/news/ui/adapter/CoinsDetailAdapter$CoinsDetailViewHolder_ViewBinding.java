/*
 * Links the three text views of a coin-detail row to the holder's fields and clears them again.
 * The constructor looks each one up by id in the row view. unbind may run only once: it nulls
 * target first, so a second call finds it null and throws IllegalStateException.
 */
package com.bridevia.news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class CoinsDetailAdapter$CoinsDetailViewHolder_ViewBinding implements Unbinder {
  private CoinsDetailAdapter.CoinsDetailViewHolder target;

  public CoinsDetailAdapter$CoinsDetailViewHolder_ViewBinding(CoinsDetailAdapter.CoinsDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
  }

  @Override
  public void unbind() {
    CoinsDetailAdapter.CoinsDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvCoins = null;
  }
}
