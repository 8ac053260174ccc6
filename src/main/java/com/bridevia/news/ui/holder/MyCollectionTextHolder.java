/*
 * Binds an ArticleBean into a text-only row of a RecyclerView list. bindData resets every toggled
 * view to a default, fills the text, switches pinned rows to the llTop layout, and then hands the
 * divider to updateLineVisibility. Views are injected by ButterKnife in the constructor, so the
 * fields can be used only after it returns.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.ui.view.TitleTextVIew;
import com.bridevia.news.util.TimeUtil;

public class MyCollectionTextHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TitleTextVIew title;

    @BindView(R.id.tv_from)
    public TextView from;

    @BindView(R.id.tv_comment)
    public TextView comment;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.tv_time)
    public TextView time;

    @BindView(R.id.tv_delete)
    public TextView tv_delete;

    @BindView(R.id.ll_top_pin)
    LinearLayout llTop;

    @BindView(R.id.ll_root)
    public LinearLayout ll_root;

    public MyCollectionTextHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Hides the divider at position 0 unless forceShow is true, because forceShow always wins. It
     * starts from VISIBLE so a reused row never keeps a hidden line.
     */
    public void updateLineVisibility(int position, boolean forceShow){
        line.setVisibility(View.VISIBLE);
        if (position == 0) {
            line.setVisibility(View.INVISIBLE);
        }

        if (forceShow){
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibilities are reset before the pinned check because rows are recycled; without that, a
     * row reused from a pinned item would keep llTop shown and from hidden. A null title or source
     * becomes an empty string, and the read count is shown as a plain number, e.g. 12 becomes
     * "12".
     */
    public void bindData(Context context, int position, ArticleBean bean){
        llTop.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        comment.setVisibility(View.GONE);
        from.setVisibility(View.VISIBLE);
        tv_delete.setVisibility(View.VISIBLE);
        title.setText(bean.getTitle() == null ? "" : bean.getTitle());
        from.setText(bean.getSource() == null ? "": bean.getSource());
        comment.setText(bean.getRead_count()+"");
        time.setText(TimeUtil.relativeTime(bean.getPublish_time()));
        // Pinned rows drop from entirely but make comment INVISIBLE, so it keeps its space instead
        // of collapsing as it does with the GONE default.
        if (bean.isTopPinned()) {
            llTop.setVisibility(View.VISIBLE);
            from.setVisibility(View.GONE);
            comment.setVisibility(View.INVISIBLE);
        }
        updateLineVisibility(position,position==0?true:false);
    }
}
