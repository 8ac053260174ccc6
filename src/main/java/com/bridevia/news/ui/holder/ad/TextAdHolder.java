/*
 * Shows a text-only ad with just the title and the inherited divider line. It uses the item_ad_txt
 * layout unless a view is passed in directly.
 */
package com.bridevia.news.ui.holder.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridevia.news.R;
import com.bridevia.news.model.AdBean;

public class TextAdHolder extends BaseAdHolder {

    public TextAdHolder(View itemView) {
        super(itemView);
    }

    public TextAdHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_txt, parent, false));
    }

    public void bindTextAd(Context context, int position, AdBean bean, int lineStyle) {
        //标题
        title.setText(bean.getTitle() == null ? "" : bean.getTitle());
        // Same divider rule as the picture ads: with lineStyle 1 the line is visible except at
        // position 0, and other values keep the state left by the constructor or an earlier call.
        if (lineStyle == 1) {
            line.setVisibility(View.VISIBLE);
            if (position == 0) {
                line.setVisibility(View.INVISIBLE);
            }
        }

    }
}
