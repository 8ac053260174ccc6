/*
 * Binds nine views of the large-image row by id, typing the title as TitleTextVIew and the image
 * as SizeImageView. Each required lookup throws if its id is missing or the found view has another
 * class, so the layout must match these types. The binding holds the holder until unbind, which
 * drops it, nulls all nine fields, and throws IllegalStateException if called again.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.SizeImageView;
import com.bridevia.news.ui.view.TitleTextVIew;

public class MyCollectionLargeImgHolder_ViewBinding implements Unbinder {
  private MyCollectionLargeImgHolder target;

  public MyCollectionLargeImgHolder_ViewBinding(MyCollectionLargeImgHolder target, View source) {
    this.target = target;

    // tv_delete is bound first, but lookup order does not matter because each field is found
    // independently by its own id.
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TitleTextVIew.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'from'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'comment'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", SizeImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'play'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionLargeImgHolder target = this.target;
    // A null target means unbind already ran, so the call fails rather than silently clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete = null;
    target.title = null;
    target.from = null;
    target.comment = null;
    target.time = null;
    target.line = null;
    target.image = null;
    target.play = null;
    target.ll_root = null;
  }
}
