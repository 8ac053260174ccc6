/*
 * Base for ad rows: adds bound time and divider line views to BaseHolder and hides the line when
 * the holder is built.
 */
package com.bridevia.news.ui.holder.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.ui.holder.BaseHolder;

public class BaseAdHolder extends BaseHolder {
    @BindView(R.id.tv_time)
    public TextView time;
    @BindView(R.id.line)
    public View line;

    public BaseAdHolder(View itemView) {
        super(itemView);
        // line is used right after super returns, so it must already be bound by then. GONE also
        // removes its space.
        line.setVisibility(View.GONE);
    }
}
