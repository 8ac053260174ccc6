/*
 * Sets the four TextViews of a RewardTitleHolder from the ids tv_duration, tv_reward,
 * tv_title_type and tv_time_type, and unbind nulls them. The fields title and time map to the ids
 * that end in _type.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class RewardTitleHolder_ViewBinding implements Unbinder {
  private RewardTitleHolder target;

  /**
   * Every lookup is required, so an item view that lacks any of the four ids makes this
   * constructor throw.
   */
  public RewardTitleHolder_ViewBinding(RewardTitleHolder target, View source) {
    this.target = target;

    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    target.reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'reward'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardTitleHolder target = this.target;
    // unbind clears target before the fields, so only the first call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration = null;
    target.reward = null;
    target.title = null;
    target.time = null;
  }
}
