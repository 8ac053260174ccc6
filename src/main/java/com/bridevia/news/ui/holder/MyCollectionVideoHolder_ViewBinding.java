/*
 * Wires a MyCollectionVideoHolder to its views. The constructor resolves all seven ids in the item
 * view and assigns them to the holder's fields, and unbind sets those same seven fields back to
 * null. The binder must be built with a view that contains every id, and unbind may be called only
 * once.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class MyCollectionVideoHolder_ViewBinding implements Unbinder {
  private MyCollectionVideoHolder target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws, with the quoted
   * field name in the message. tvTime is package-private in the holder, and this class can set it
   * because it shares the package.
   */
  public MyCollectionVideoHolder_ViewBinding(MyCollectionVideoHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivCover'", ImageView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_video_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_video_from, "field 'tvFrom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // repeated call throws IllegalStateException.
    MyCollectionVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivCover = null;
    target.tvPlayCount = null;
    target.tvFrom = null;
    target.tvTime = null;
    target.ll_root = null;
    target.tv_delete = null;
  }
}
