/*
 * Shows one search or history entry as a title, a delete icon and the iv_hongbao icon. Whether the
 * delete icon shows is fixed when the holder is made, while the iv_hongbao icon is decided for
 * each entry in bindData.
 */
package com.bridevia.news.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.SearchEntry;

public class SearchOrHostroyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.iv_hongbao)
    public ImageView iv_honebao;


    public SearchOrHostroyHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Defaults showDelete to true, so rows built this way show the delete icon.
     */
    public SearchOrHostroyHolder(ViewGroup parent) {
        this(parent, true);
    }

    /**
     * ivDelete is set only once the chained constructor has bound the views. Hiding it with GONE
     * also removes its space from the row.
     */
    public SearchOrHostroyHolder(ViewGroup parent, boolean showDelete) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_histroy_search, parent, false));
        if (!showDelete) {
            ivDelete.setVisibility(View.GONE);
        }
    }


    /**
     * The iv_hongbao icon is hidden first so a reused row shows it only for dataType 2. The delete
     * icon keeps the visibility the row was made with.
     */
    public void bindData(Context context, int position, SearchEntry bean) {
        title.setText(bean.getTitle());
        iv_honebao.setVisibility(View.GONE);
        if (bean.getDataType() == 2) {
            iv_honebao.setVisibility(View.VISIBLE);
        }
    }
}
