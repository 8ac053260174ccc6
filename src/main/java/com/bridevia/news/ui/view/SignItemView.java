/*
 * A day cell for a row of seven. It inflates item_sign_day into itself and picks its background
 * from its selected state and its place among its parent's children. The first and seventh
 * children get their own end drawables, each in a selected and a normal variant, while every other
 * place gets a flat colour. The choice is made again each time setSelected runs.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;

public class SignItemView extends RelativeLayout {

    private TextView dayText;

    private int position;

    public SignItemView(Context context) {
        this(context, null);
    }

    public SignItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        // Lets child views draw past this cell's bounds instead of being clipped.
        setClipChildren(false);
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.item_sign_day, this, true);
        dayText = (TextView) findViewById(R.id.tv_day);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The cell's 1-based place in its row.
        position = getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).indexOfChild(this) + 1 : 0;
        // Example: the third child has index 2, so position is 3, and when selected it passes both
        // checks and gets a white background. A cell with no ViewGroup parent gets 0 and is
        // treated as a middle cell.
        if (selected) {
            if (position == 1) {
                setBackgroundResource(R.drawable.bg_sign_day_first_s);
                return;
            }
            if (position == 7) {
                setBackgroundResource(R.drawable.bg_sign_day_last_s);
                return;
            }
            setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            if (position == 1) {
                setBackgroundResource(R.drawable.bg_sign_day_first_n);
                return;
            }
            if (position == 7) {
                setBackgroundResource(R.drawable.bg_sign_day_last_n);
                return;
            }
            setBackgroundColor(Color.parseColor("#f3f3f3"));
        }
    }
}
