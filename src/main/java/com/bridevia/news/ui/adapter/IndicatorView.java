/*
 * Draws a row of page dots and highlights the current one. Every constructor ends in the
 * three-argument one, which inflates the indicator layout into this view and keeps its dot
 * container. setIndicatorCount must run before setIndicatorIndex, whose loop walks the dots the
 * count call made.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridevia.news.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends LinearLayout{
    private int indicatorCount;
    private LinearLayout container;

    private List<View> indicators = new ArrayList<>();

    public IndicatorView(Context context){
        this(context,null);
    }
    public IndicatorView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    public IndicatorView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vp_indicator, this, true);
        container = (LinearLayout) findViewById(R.id.container_indicator);
    }

    /**
     * Puts count dots, all normal, into the container, in place of any earlier ones.
     */
    public void setIndicatorCount(int count){
        indicatorCount = count;
        container.removeAllViews();
        indicators.clear();
        for(int i = 0; i < count; i++){
            View indicator = new ImageView(getContext());
            indicator.setBackground(getResources().getDrawable(R.drawable.sp_indicator_n));
            container.addView(indicator);
            indicators.add(indicator);
        }
    }

    /**
     * Resets every dot to the normal drawable, then marks the one at index as selected; with three
     * dots and index 1, only the middle dot ends up selected. index must lie in 0 to count-1, or
     * the list lookup throws.
     */
    public void setIndicatorIndex(int index){
        for(int i = 0; i < indicatorCount; i++){
            indicators.get(i).setBackground(getResources().getDrawable(R.drawable.sp_indicator_n));
        }
        indicators.get(index).setBackground(getResources().getDrawable(R.drawable.sp_indictaor_s));
    }
}
