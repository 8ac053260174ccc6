/*
 * Adds the three image views to the article binding. The parent constructor binds title, source,
 * count, time and divider first. unbind clears the images before the parent clears the rest.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class MulPicHolder_ViewBinding extends BaseNewsHolder_ViewBinding {
  private MulPicHolder target;

  public MulPicHolder_ViewBinding(MulPicHolder target, View source) {
    super(target, source);

    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'image3'", ImageView.class);
  }

  @Override
  public void unbind() {
    MulPicHolder target = this.target;
    // Only this level's target is nulled here; super.unbind then checks and clears its own copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.image2 = null;
    target.image3 = null;

    super.unbind();
  }
}
