/*
 * Connects MainActivity's annotated fields and its OnClick handler to views in the inflated
 * layout. The constructor finds each required id in source, casts the view to the field's type and
 * stores it on the target. The four tab views and the vote entry also get a click listener that
 * forwards to target.OnClick, and each is kept in a private field so unbind can detach its
 * listener. unbind reverses all of this and may be called only once.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.HomeTabView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check at the start of unbind uses this to detect a second
   * call.
   */
  private MainActivity target;

  private View newsTabView;
  private View videoTabView;
  private View taskTabView;
  private View meTabView;
  private View rlVoteView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, naming the field in the given
    // description.
    target.container = Utils.findRequiredViewAsType(source, R.id.fra_container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_news_home, "field 'newsTab' and method 'OnClick'");
    target.newsTab = Utils.castView(view, R.id.rb_news_home, "field 'newsTab'", HomeTabView.class);
    newsTabView = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view on, and
    // OnClick then reads that view's id to pick the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_video_home, "field 'videoTab' and method 'OnClick'");
    target.videoTab = Utils.castView(view, R.id.rb_video_home, "field 'videoTab'", HomeTabView.class);
    videoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_task_home, "field 'taskTab' and method 'OnClick'");
    target.taskTab = Utils.castView(view, R.id.rb_task_home, "field 'taskTab'", HomeTabView.class);
    taskTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me_home, "field 'meTab' and method 'OnClick'");
    target.meTab = Utils.castView(view, R.id.rb_me_home, "field 'meTab'", HomeTabView.class);
    meTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vote, "field 'rlVote' and method 'OnClick'");
    target.rlVote = Utils.castView(view, R.id.rl_vote, "field 'rlVote'", RelativeLayout.class);
    rlVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first. Then each stored view drops its listener, so no listener
    // still points at the target.
    target.container = null;
    target.newsTab = null;
    target.videoTab = null;
    target.taskTab = null;
    target.meTab = null;
    target.rlVote = null;

    newsTabView.setOnClickListener(null);
    newsTabView = null;
    videoTabView.setOnClickListener(null);
    videoTabView = null;
    taskTabView.setOnClickListener(null);
    taskTabView = null;
    meTabView.setOnClickListener(null);
    meTabView = null;
    rlVoteView.setOnClickListener(null);
    rlVoteView = null;
  }
}
