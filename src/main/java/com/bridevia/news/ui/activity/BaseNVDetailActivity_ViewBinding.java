/*
 * Connects BaseNVDetailActivity's eight bound view fields to a view hierarchy. The constructor
 * looks up each id in source and casts it to the field's type, failing if a view is absent or of
 * another type. unbind sets every field back to null.
 */
package com.bridevia.news.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.CommentView;
import com.bridevia.news.ui.view.FloatLayout;
import com.bridevia.news.ui.view.MyRecyclerView;
import com.bridevia.news.ui.view.RingProgress;
import com.bridevia.news.ui.view.SharePopLayout;
import com.bridevia.news.ui.view.TopTitleView;

public class BaseNVDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; a later unbind uses that to detect a repeated call.
     */
    private BaseNVDetailActivity target;

    public BaseNVDetailActivity_ViewBinding(BaseNVDetailActivity target, View source) {
        this.target = target;

        target.commentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentView'", CommentView.class);
        target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatlayout, "field 'floatLayout'", FloatLayout.class);
        target.ringProgress = Utils.findRequiredViewAsType(source, R.id.progressRing, "field 'ringProgress'", RingProgress.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", MyRecyclerView.class);
        target.sharepop = Utils.findRequiredViewAsType(source, R.id.share_pop, "field 'sharepop'", SharePopLayout.class);
        target.topTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'topTitleView'", TopTitleView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestedScrollView'", NestedScrollView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseNVDetailActivity target = this.target;
        // Only one unbind is allowed: a second call throws, because the target is cleared before
        // the fields are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields leaves the activity without references to the views.
        target.commentView = null;
        target.floatLayout = null;
        target.ringProgress = null;
        target.recyclerView = null;
        target.sharepop = null;
        target.topTitleView = null;
        target.nestedScrollView = null;
        target.llContainer = null;
    }
}
