/*
 * Ties the two image views and four text views of a comment row to the holder's fields, and clears
 * them on unbind. Each lookup by id throws IllegalStateException, naming the field, when the
 * layout lacks that view. A second unbind throws because the first one nulls target.
 */
package com.bridevia.news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class MyCommentAdapter$MyCommentViewHolder_ViewBinding implements Unbinder {
  private MyCommentAdapter.MyCommentViewHolder target;

  public MyCommentAdapter$MyCommentViewHolder_ViewBinding(MyCommentAdapter.MyCommentViewHolder target, View source) {
    this.target = target;

    // The field ivHeaderImg is looked up under the id iv_img, so here the field name and the id
    // differ; the error message names the field.
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivHeaderImg'", ImageView.class);
    target.iv_comment_img = Utils.findRequiredViewAsType(source, R.id.iv_comment_img, "field 'iv_comment_img'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCommentAdapter.MyCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderImg = null;
    target.iv_comment_img = null;
    target.tv_comment_name = null;
    target.tv_comment_time = null;
    target.tv_comment_title = null;
    target.tv_news_title = null;
  }
}
