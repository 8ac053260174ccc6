/*
 * Builds a horizontal strip of sign-in day cells. The constructor inflates the group layout and
 * fills its container with seven placeholder cells numbered 1 to 7. bindRecords later replaces
 * them with one cell per record. Every cell gets zero width and weight 1, so all cells share the
 * width equally, and each is tagged with its day number.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bridevia.news.R;
import com.bridevia.news.model.SignInRecordEntry;

import java.util.ArrayList;
import java.util.List;

public class NewSignGrouView extends LinearLayout {

    private List<NewSignItemView> dayItems = new ArrayList<>();
    private final int dayCount = 7;
    private LinearLayout dayContainer;
    private int startDay = 1;
    private boolean loaded = false;
    private List<SignInRecordEntry.SignInRecordDataBean> records;

    public NewSignGrouView(Context context) {
        this(context, null);
    }

    public NewSignGrouView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSignGrouView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_group, this, true);

        dayContainer = (LinearLayout) findViewById(R.id.ll_day_container);

        createDayItems(dayCount);
    }

    /**
     * Clears the list but not the container, so a second call appends new cells after the existing
     * ones instead of replacing them.
     */
    public void createDayItems(int dayCount) {
        dayItems.clear();
        for (int i = 0; i < dayCount; i++) {
            NewSignItemView dayItem = new NewSignItemView(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            dayItem.setLayoutParams(layoutParams);
            // Each placeholder shows day i+1 with the two other bean values fixed, so the third
            // cell shows day 3.
            dayItem.bindData(new SignInRecordEntry.SignInRecordDataBean(i + 1, 0, 2));
            dayContainer.addView(dayItem);
            dayItem.setTag(i + 1);
            dayItems.add(dayItem);
        }
    }

    /**
     * recordEntry must be non-null. A null or empty record list leaves the current cells in place,
     * so the placeholders stay on screen. Otherwise the cells are rebuilt in list order; for
     * example, five records give five cells, each one fifth of the width.
     */
    public void bindRecords(SignInRecordEntry recordEntry) {
        this.records = recordEntry.getRecords();
        if(records != null && records.size() > 0){
            dayItems.clear();
            dayContainer.removeAllViews();
            for(int i = 0; i < records.size(); i++){
                NewSignItemView dayItem = new NewSignItemView(getContext());
                LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                dayItem.setLayoutParams(layoutParams);
                dayItem.bindData(records.get(i));
                dayContainer.addView(dayItem);
                dayItem.setTag(records.get(i).getDay());
                dayItems.add(dayItem);
            }
        }
    }
}
