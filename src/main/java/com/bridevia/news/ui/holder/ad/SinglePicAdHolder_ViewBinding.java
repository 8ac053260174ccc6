/*
 * Binds SinglePicAdHolder's image view by id on top of BaseAdHolder_ViewBinding, and clears it on
 * unbind before the parent's fields.
 */
package com.bridevia.news.ui.holder.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class SinglePicAdHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private SinglePicAdHolder target;

  public SinglePicAdHolder_ViewBinding(SinglePicAdHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the row lacks iv_image, so any layout used with this holder needs that id.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SinglePicAdHolder target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    super.unbind();
  }
}
