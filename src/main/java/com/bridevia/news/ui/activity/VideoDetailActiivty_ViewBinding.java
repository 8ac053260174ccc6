/*
 * Butter Knife binding for VideoDetailActiivty that lets the base binding fill the inherited
 * fields, then binds the status view and the video container. unbind clears these two fields
 * before handing over to the base unbind.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.StatusFrontView;

public class VideoDetailActiivty_ViewBinding extends BaseNVDetailActivity_ViewBinding {
  private VideoDetailActiivty target;

  public VideoDetailActiivty_ViewBinding(VideoDetailActiivty target, View source) {
    // The base binding runs first so the inherited views are set before this class binds its own.
    super(target, source);

    this.target = target;

    target.frontView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'frontView'", StatusFrontView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailActiivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frontView = null;
    target.rlContainer = null;

    // Called last, after this class's own fields are cleared, so the base binding can clear the
    // inherited ones.
    super.unbind();
  }
}
