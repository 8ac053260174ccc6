/*
 * Binds ten views of the three-image row by id, typing the title as TitleTextVIew and the three
 * images as SizeImageView. Each required lookup fails if the id is missing or the view class
 * differs, so the layout must supply these exact types. unbind drops the holder, nulls all ten
 * fields, and rejects a second call with IllegalStateException.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.SizeImageView;
import com.bridevia.news.ui.view.TitleTextVIew;

public class MyCollectionMulPicHolder_ViewBinding implements Unbinder {
  private MyCollectionMulPicHolder target;

  public MyCollectionMulPicHolder_ViewBinding(MyCollectionMulPicHolder target, View source) {
    this.target = target;

    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TitleTextVIew.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'from'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'comment'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // These images are typed SizeImageView, whereas MulPicHolder binds the same ids as plain
    // ImageView.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'image1'", SizeImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'image2'", SizeImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'image3'", SizeImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionMulPicHolder target = this.target;
    // Checking target first makes a repeated unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete = null;
    target.title = null;
    target.from = null;
    target.comment = null;
    target.time = null;
    target.line = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.ll_root = null;
  }
}
