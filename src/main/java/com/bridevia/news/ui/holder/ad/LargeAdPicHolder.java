/*
 * Reuses SinglePicAdHolder with the item_large_ad_pic_1 layout by passing the inflated view to its
 * View constructor.
 */
package com.bridevia.news.ui.holder.ad;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridevia.news.R;

public class LargeAdPicHolder extends SinglePicAdHolder {
    public LargeAdPicHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_ad_pic_1, parent, false));
    }
}
