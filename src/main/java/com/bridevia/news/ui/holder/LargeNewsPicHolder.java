/*
 * Builds a SinglePicHolder from the item_large_new_pic_1 layout, inflated against parent without
 * attaching it, and adds no behaviour of its own.
 */
package com.bridevia.news.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bridevia.news.R;

public class LargeNewsPicHolder extends SinglePicHolder {
    public LargeNewsPicHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_new_pic_1, parent, false));
    }

}
