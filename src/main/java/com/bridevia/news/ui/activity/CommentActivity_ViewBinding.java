/*
 * Connects CommentActivity's four view fields to views found by id in a given root view, and
 * clears them again on unbind.
 */
package com.bridevia.news.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.CommentView;
import com.bridevia.news.ui.view.StatusFrontView;
import com.bridevia.news.ui.view.TopTitleView;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's required variant, which throws if the id is absent or the
        // view has another type. The quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
        target.frontView = Utils.findRequiredViewAsType(source, R.id.front_view, "field 'frontView'", StatusFrontView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TopTitleView.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.commentView = null;
        target.frontView = null;
        target.titleView = null;
    }
}
