/*
 * Binds the share grid's item holder to its views. The constructor looks up tv_name and iv_icon in
 * the item view and stores them on the holder; unbind() clears both fields and this binding's own
 * reference to the holder.
 */
package com.bridevia.news.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class SharePopLayout$ViewHolder_ViewBinding implements Unbinder {
  private SharePopLayout.ViewHolder target;

  public SharePopLayout$ViewHolder_ViewBinding(SharePopLayout.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SharePopLayout.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;
  }
}
