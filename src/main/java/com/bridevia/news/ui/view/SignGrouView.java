/*
 * A LinearLayout that keeps a list for SignItemView cells, a week length of 7 and a start day of
 * 1. Its constructors only chain to LinearLayout's.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SignGrouView extends LinearLayout {

    private List<SignItemView> items = new ArrayList<>();

    private final int weekDays = 7;

    private int startDay = 1;


    public SignGrouView(Context context) {
        this(context, null);
    }

    public SignGrouView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignGrouView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }


}
