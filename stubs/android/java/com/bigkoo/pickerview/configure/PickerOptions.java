// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure), which no
// registry here serves: what a builder hands to the picker it builds. Only the settings the
// stand-in pickers use are kept.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public int textColorConfirm = Color.BLACK;
    public int textColorCancel = Color.BLACK;

    /** Which of year, month and day the time picker shows (hours and smaller are not offered). */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String labelYear = "";
    public String labelMonth = "";
    public String labelDay = "";
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
