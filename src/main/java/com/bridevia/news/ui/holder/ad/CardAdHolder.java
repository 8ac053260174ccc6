/*
 * Ad row with one extra bound cover ImageView. It has only the View constructor, so the caller
 * supplies the inflated layout.
 */
package com.bridevia.news.ui.holder.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bridevia.news.R;

public class CardAdHolder extends BaseAdHolder {
    @BindView(R.id.iv_cover)
    ImageView cover;

    public CardAdHolder(View itemView) {
        super(itemView);
    }
}
