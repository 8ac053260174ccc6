/*
 * Binds the two TextViews of a RewardDetailHolder, time and num, from their ids in the item view,
 * and unbind nulls them again. A missing id throws in the constructor, and a second unbind throws
 * IllegalStateException.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class RewardDetailHolder_ViewBinding implements Unbinder {
  private RewardDetailHolder target;

  public RewardDetailHolder_ViewBinding(RewardDetailHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.num = null;
  }
}
