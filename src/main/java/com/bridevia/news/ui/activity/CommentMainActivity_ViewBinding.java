/*
 * Wires CommentMainActivity's input field and sends clicks on its container and publish views to
 * the activity's single OnClick handler, which tells them apart by view id.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class CommentMainActivity_ViewBinding implements Unbinder {
    private CommentMainActivity target;

    /**
     * The two clicked views are kept so that unbind can remove their listeners; the input field
     * needs no such reference.
     */
    private View viewRlContainer;

    private View viewTvPublish;

    public CommentMainActivity_ViewBinding(final CommentMainActivity target, View source) {
        this.target = target;

        View view;
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_commment_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_container, "method 'OnClick'");
        viewRlContainer = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from such a
        // listener is still pending, so a fast double tap does not reach OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'OnClick'");
        viewTvPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommentMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;

        // Listeners are cleared before the references are dropped, so the detached views no longer
        // call back into the activity.
        viewRlContainer.setOnClickListener(null);
        viewRlContainer = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;
    }
}
