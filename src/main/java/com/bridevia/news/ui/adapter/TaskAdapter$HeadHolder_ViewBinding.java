/*
 * Links the title and number text views of a task-list header row to the holder's fields, and
 * clears them on unbind. A missing view id throws IllegalStateException naming the field; a second
 * unbind throws because target is already null.
 */
package com.bridevia.news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class TaskAdapter$HeadHolder_ViewBinding implements Unbinder {
  private TaskAdapter.HeadHolder target;

  public TaskAdapter$HeadHolder_ViewBinding(TaskAdapter.HeadHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_num = null;
  }
}
