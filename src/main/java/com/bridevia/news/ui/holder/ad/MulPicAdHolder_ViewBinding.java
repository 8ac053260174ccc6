/*
 * Binds MulPicAdHolder's three image views by id after BaseAdHolder_ViewBinding has bound time and
 * line, and nulls them on unbind before the parent clears its fields.
 */
package com.bridevia.news.ui.holder.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class MulPicAdHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private MulPicAdHolder target;

  public MulPicAdHolder_ViewBinding(MulPicAdHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing, so the layout must contain all three image
    // ids.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'image3'", ImageView.class);
  }

  @Override
  public void unbind() {
    MulPicAdHolder target = this.target;
    // The null check makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.image2 = null;
    target.image3 = null;

    super.unbind();
  }
}
