/*
 * Looks up tv_title_my, tv_btn_edit and iv_close in source and assigns them to a
 * MyTitleViewHolder's title, edit and close, throwing if a view is missing or of another type.
 */
package com.bridevia.news.widget.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class ChannelAdapter$MyTitleViewHolder_ViewBinding implements Unbinder {
  private ChannelAdapter.MyTitleViewHolder target;

  public ChannelAdapter$MyTitleViewHolder_ViewBinding(ChannelAdapter.MyTitleViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_my, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.tv_btn_edit, "field 'edit'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelAdapter.MyTitleViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edit = null;
    target.close = null;
  }
}
