/*
 * Base row holder that binds the shared title TextView in its constructor, so the title is ready
 * in every subclass as soon as super returns.
 */
package com.bridevia.news.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;

public abstract class BaseHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_title)
    public TextView title;

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
