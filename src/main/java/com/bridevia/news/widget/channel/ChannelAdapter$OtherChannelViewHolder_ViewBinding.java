/*
 * Looks up tv_item_channel_other and img_edit in source and assigns them to an
 * OtherChannelViewHolder's tvChannel and imgEdit, throwing if either view is missing or of another
 * type.
 */
package com.bridevia.news.widget.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class ChannelAdapter$OtherChannelViewHolder_ViewBinding implements Unbinder {
  private ChannelAdapter.OtherChannelViewHolder target;

  public ChannelAdapter$OtherChannelViewHolder_ViewBinding(ChannelAdapter.OtherChannelViewHolder target,
      View source) {
    this.target = target;

    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_item_channel_other, "field 'tvChannel'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelAdapter.OtherChannelViewHolder target = this.target;
    // Only one unbind is allowed; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannel = null;
    target.imgEdit = null;
  }
}
