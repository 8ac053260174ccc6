/*
 * Fills MessageNoticeFragment's list and empty-state fields with views found by id in the given
 * root, and unbind sets them back to null.
 */
package com.bridevia.news.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class MessageNoticeFragment_ViewBinding implements Unbinder {
  private MessageNoticeFragment target;

  public MessageNoticeFragment_ViewBinding(MessageNoticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout change fails here at binding time.
    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessages'", RecyclerView.class);
    target.ll_empty_records = Utils.findRequiredViewAsType(source, R.id.ll_empty_records, "field 'll_empty_records'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageNoticeFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails this check instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessages = null;
    target.ll_empty_records = null;
  }
}
