/*
 * Connects a MyCollectionTextHolder to its item view. The constructor looks up each required view
 * by id and writes it into the holder's fields, and unbind later nulls them all. The binder keeps
 * the holder as target and unbind clears it first, so the two calls run once, in that order.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.TitleTextVIew;

public class MyCollectionTextHolder_ViewBinding implements Unbinder {
  private MyCollectionTextHolder target;

  /**
   * findRequiredViewAsType throws when the id is absent or the view has another class, using the
   * quoted field name in the message. line is fetched untyped, as a plain View.
   */
  public MyCollectionTextHolder_ViewBinding(MyCollectionTextHolder target, View source) {
    this.target = target;

    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TitleTextVIew.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'from'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'comment'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top_pin, "field 'llTop'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionTextHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete = null;
    target.title = null;
    target.line = null;
    target.from = null;
    target.comment = null;
    target.time = null;
    target.llTop = null;
    target.ll_root = null;
  }
}
