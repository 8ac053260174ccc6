/*
 * Connects seven views of a message-notice row (five text views, an image and a layout) to the
 * holder's fields, and releases them on unbind. The constructor looks each one up by id in the row
 * view and fails with IllegalStateException naming the field when the layout lacks one. unbind
 * first takes and nulls target, so calling it twice throws instead of clearing again. After unbind
 * every field is null and must not be touched.
 */
package com.bridevia.news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class MessageNoticeAdapter$MessageNoticeViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeAdapter.MessageNoticeViewHolder target;

  public MessageNoticeAdapter$MessageNoticeViewHolder_ViewBinding(MessageNoticeAdapter.MessageNoticeViewHolder target,
      View source) {
    this.target = target;

    target.tv_top_time = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tv_top_time'", TextView.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.ll_join = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'll_join'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageNoticeAdapter.MessageNoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_time = null;
    target.tv_action = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_img = null;
    target.ll_join = null;
  }
}
