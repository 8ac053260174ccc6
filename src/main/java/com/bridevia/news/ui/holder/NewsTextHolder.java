/*
 * Adds a pin banner to the shared news row of BaseNewsHolder. bind lets the base fill the row,
 * then decides whether llTop is shown or the from and comment views are.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bridevia.news.R;
import com.bridevia.news.model.ArticleBean;

public class NewsTextHolder extends BaseNewsHolder {

    @BindView(R.id.ll_top_pin)
    LinearLayout llTop;

    public NewsTextHolder(View view) {
        super(view);
    }

    /**
     * Inflates item_news_txt with the parent's layout params but without attaching it, because
     * RecyclerView adds the view itself.
     */
    public NewsTextHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_txt,
                parent, false));

    }

    @Override
    public void bind(Context context, int position, ArticleBean bean) {
        // The base runs first, so the visibilities set below are the final ones for this row.
        // Pinned rows hide from and keep the space that comment takes up.
        super.bind(context, position, bean);
        llTop.setVisibility(View.GONE);
        from.setVisibility(View.VISIBLE);
        comment.setVisibility(View.VISIBLE);
        if (bean.isTopPinned()) {
            llTop.setVisibility(View.VISIBLE);
            from.setVisibility(View.GONE);
            comment.setVisibility(View.INVISIBLE);
        }
    }


}
