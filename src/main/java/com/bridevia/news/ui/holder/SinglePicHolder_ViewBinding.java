/*
 * Adds image and play to the base news binder. The base fields are bound first in the constructor.
 * unbind nulls these two fields before super.unbind clears the base fields, and a repeat call
 * throws.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bridevia.news.R;

public class SinglePicHolder_ViewBinding extends BaseNewsHolder_ViewBinding {
  private SinglePicHolder target;

  public SinglePicHolder_ViewBinding(SinglePicHolder target, View source) {
    super(target, source);

    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'play'", ImageView.class);
  }

  @Override
  public void unbind() {
    SinglePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.play = null;

    super.unbind();
  }
}
