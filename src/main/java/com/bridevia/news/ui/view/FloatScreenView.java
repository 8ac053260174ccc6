/*
 * Shows a fixed red 活动 square with a corner close mark once show() supplies an entry. Visibility
 * is decided only when show() is called, so a layer whose window ends later stays up until show()
 * runs again.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bridevia.news.model.FloatLayerEntry;
import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.util.TimeUtil;

/**
 * The home page's floating layer: shown while its time window (yyyyMMddHHmmss) lasts, a tap
 * opens its link, and with close_status 1 it has a close button.
 */
public class FloatScreenView extends FrameLayout implements View.OnClickListener {

    private final TextView icon;
    private final TextView close;
    private FloatLayerEntry entry;

    public FloatScreenView(Context context) {
        this(context, null);
    }

    public FloatScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until show() decides, so nothing appears before an entry arrives.
        setVisibility(GONE);
        icon = new TextView(context);
        icon.setText("活动");
        icon.setTextColor(Color.WHITE);
        icon.setGravity(Gravity.CENTER);
        icon.setBackgroundColor(Color.parseColor("#E8453C"));
        icon.setOnClickListener(this);
        // Sizes are raw pixels: a 150 px square at the bottom, and a 48 px close mark at the top
        // end.
        addView(icon, new LayoutParams(150, 150, Gravity.BOTTOM));
        close = new TextView(context);
        close.setText("×");
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(this);
        addView(close, new LayoutParams(48, 48, Gravity.END | Gravity.TOP));
    }

    public void show(FloatLayerEntry entry) {
        this.entry = entry;
        long now = System.currentTimeMillis();
        // Both ends of the window are inclusive, and they are compared against the device clock
        // from currentTimeMillis.
        boolean inWindow = now >= TimeUtil.parseTime(entry.getStart_time()) && now <= TimeUtil.parseTime(entry.getEnd_time());
        close.setVisibility(entry.getClose_status() == 1 ? VISIBLE : GONE);
        setVisibility(inWindow ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Close only hides this view and keeps the entry; the only other clickable child is the
        // icon, which opens the link.
        if (v == close) {
            setVisibility(GONE);
        } else if (entry != null) {
            ActivityLauncher.openLink(getContext(), entry.getJump_address());
        }
    }
}
