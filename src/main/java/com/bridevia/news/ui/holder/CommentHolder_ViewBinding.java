/*
 * Assigns the avatar, divider, content, name and time views of a comment row to the holder by id.
 * unbind nulls all five fields and forgets the holder.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class CommentHolder_ViewBinding implements Unbinder {
  private CommentHolder target;

  public CommentHolder_ViewBinding(CommentHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another class, so
    // item_comment must contain all five ids with these types.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivAvatar'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line_comment, "field 'line'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_comment, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.line = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
