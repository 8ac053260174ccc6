/*
 * Attaches the six views of a TaskViewHolder. The constructor finds each id in the item view and
 * stores it in the matching field, and unbind nulls the same six fields. line is looked up as a
 * plain View, the others with their widget classes.
 */
package com.bridevia.news.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class TaskViewHolder_ViewBinding implements Unbinder {
  private TaskViewHolder target;

  /**
   * A missing id or a mismatched view class throws here with the field named in the message, so a
   * layout mismatch shows up as soon as the row is created.
   */
  public TaskViewHolder_ViewBinding(TaskViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_task_reward_gold = Utils.findRequiredViewAsType(source, R.id.tv_task_reward_gold, "field 'tv_task_reward_gold'", TextView.class);
    target.iv_task_icon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'iv_task_icon'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'button'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    TaskViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_task_reward_gold = null;
    target.iv_task_icon = null;
    target.content = null;
    target.button = null;
    target.line = null;
  }
}
