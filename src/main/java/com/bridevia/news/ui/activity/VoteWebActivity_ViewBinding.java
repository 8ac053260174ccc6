/*
 * Binds the container and share popup views of VoteWebActivity by id when constructed, failing on
 * a missing or wrongly typed view, and clears both fields on unbind.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.news.R;
import com.bridevia.news.ui.view.SharePopLayout;

public class VoteWebActivity_ViewBinding implements Unbinder {
    private VoteWebActivity target;

    public VoteWebActivity_ViewBinding(VoteWebActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'container'", RelativeLayout.class);
        target.sharepop = Utils.findRequiredViewAsType(source, R.id.share_pop, "field 'sharepop'", SharePopLayout.class);
    }

    @Override
    public void unbind() {
        VoteWebActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.sharepop = null;
    }
}
