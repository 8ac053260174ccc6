/*
 * Builds three equal-width text items in code, tags each with its index, and makes this view the
 * click listener of all of them. The constructor maps the stored zoom level to an index and
 * highlights it. A tap goes through the same select method and then reports the index and label to
 * the single listener, if one has been set.
 */
package com.bridevia.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridevia.news.ads.AppConfig;

/**
 * Three font sizes side by side: 0 small, 1 standard, 2 large. It starts on the stored zoom level
 * (2 small, 1 standard, 3 large), and a tap selects a size and reports its index and label.
 */
public class FontSelectView extends LinearLayout implements View.OnClickListener {

    private static final String[] LABELS = {"小", "标准", "大"};
    /**
     * These are the sizes in sp, matched index for index with LABELS, so the two arrays must stay
     * the same length.
     */
    private static final int[] TEXT_SIZES = {13, 16, 19};

    private final TextView[] items = new TextView[LABELS.length];
    private FontSelectListener listener;

    public FontSelectView(Context context) {
        this(context, null);
    }

    public FontSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setTextSize(TEXT_SIZES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            // The tag holds the index, which onClick reads back instead of searching the items.
            item.setTag(i);
            item.setOnClickListener(this);
            // A width of 0 with a weight of 1 gives each item an equal third of the row.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            items[i] = item;
        }
        int level = AppConfig.getInstance().getZoomLevel();
        // Level 2 maps to index 0 and level 3 to index 2. Any other level shows standard, index 1.
        select(level == 2 ? 0 : level == 3 ? 2 : 1);
    }

    public void setOnFontSelectListener(FontSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag();
        select(index);
        if (listener != null) {
            listener.onFontSelected(index, LABELS[index]);
        }
    }

    private void select(int index) {
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == index);
            items[i].setTextColor(i == index ? Color.parseColor("#E8453C") : Color.parseColor("#666666"));
        }
    }

    public interface FontSelectListener {
        void onFontSelected(int index, String label);
    }
}
