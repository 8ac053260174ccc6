/*
 * Shared base for article rows. bind fills the title, source, read count and relative publish time
 * from an ArticleBean, then sets the divider and hides the count when it is zero. MulPicHolder
 * overrides the four-argument bind and calls it first.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.util.TimeUtil;

public abstract class BaseNewsHolder extends BaseHolder{

    @BindView(R.id.tv_from)
    public TextView from;
    @BindView(R.id.tv_comment)
    public TextView comment;
    @BindView(R.id.tv_time)
    public TextView time;
    @BindView(R.id.line)
    public View line;

    /**
     * The divider is reset to VISIBLE first so a reused row starts clean. For example, position 0
     * without force gives INVISIBLE, position 0 with force gives VISIBLE, and any other position
     * gives VISIBLE.
     */
    public void setLineVisibility(int pos, boolean forceShow) {
        line.setVisibility(View.VISIBLE);
        if (pos == 0) {
            line.setVisibility(View.INVISIBLE);
        }
        if (forceShow) {
            line.setVisibility(View.VISIBLE);
        }
    }

    public BaseNewsHolder(View itemView) {
        super(itemView);
    }


    /**
     * Passes false for the force flag, so the row at position 0 shows no divider.
     */
    public void bind(Context context, int position, ArticleBean item) {
        bind(context, position, item, false);
    }

    public void bind(Context context, int position, ArticleBean item, boolean forceShowLine) {

        title.setText(item.getTitle() == null ? "" : item.getTitle());
        from.setText(item.getSource() == null ? "" : item.getSource());
        comment.setText(item.getRead_count()+"");
        time.setText(TimeUtil.relativeTime(item.getPublish_time()));

        setLineVisibility(position, forceShowLine);

        // The count is made visible again before the zero check, so a recycled row that hid a zero
        // count shows a non-zero one.
        comment.setVisibility(View.VISIBLE);
        if(item.getRead_count() == 0){
            comment.setVisibility(View.INVISIBLE);
        }

    }
}
