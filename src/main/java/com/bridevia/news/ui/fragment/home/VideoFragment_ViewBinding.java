/*
 * Adds the video tab's two views on top of the base tab binding. The super constructor binds the
 * base fields first, and unbind clears this class's fields before handing over to the base unbind.
 */
package com.bridevia.news.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class VideoFragment_ViewBinding extends BaseHomeTabFragment_ViewBinding {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.base_tab_top_container, "field 'll'", LinearLayout.class);
    target.statusView = Utils.findRequiredView(source, R.id.base_status_view, "field 'statusView'");
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws here before reaching the base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.statusView = null;

    super.unbind();
  }
}
