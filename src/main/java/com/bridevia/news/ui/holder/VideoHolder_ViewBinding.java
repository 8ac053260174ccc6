/*
 * Connects VideoHolder's five view fields to views in the row by id, after the parent binding has
 * run, and clears them again on unbind.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class VideoHolder_ViewBinding extends BaseHolder_ViewBinding {
  private VideoHolder target;

  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivCover'", ImageView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_video_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_video_from, "field 'tvFrom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here and a binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvPlayCount = null;
    target.tvFrom = null;
    target.tvTime = null;
    target.tvDuration = null;

    // This class clears its own fields before the parent's unbind runs, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
