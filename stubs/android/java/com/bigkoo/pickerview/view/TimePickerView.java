// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), which no registry
// here serves. Year, month and day columns kept within the range date, starting at the given date
// (today by default); confirm reports that day at midnight.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(PickerOptions options) {
        super(options);
        listener = options.timeSelectListener;
        startDate = options.startDate != null ? options.startDate : dayOf(1900, 0, 1);
        endDate = options.endDate != null ? options.endDate : dayOf(2100, 11, 31);
        year = column(options.type[0], options.labelYear);
        month = column(options.type[1], options.labelMonth);
        // Only the first three type flags are read, so no hour, minute or second column appears;
        // the library adds those wheels when their flags are true.
        day = column(options.type[2], options.labelDay);
        NumberPicker.OnValueChangeListener limit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitToRange();
            }
        };
        year.setOnValueChangedListener(limit);
        month.setOnValueChangedListener(limit);

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(startDate)) {
            date = startDate;
        } else if (date.after(endDate)) {
            date = endDate;
        }
        year.setMinValue(startDate.get(Calendar.YEAR));
        year.setMaxValue(endDate.get(Calendar.YEAR));
        year.setValue(date.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        limitToRange();
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private NumberPicker column(boolean shown, final String label) {
        NumberPicker picker = addColumn();
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // The label is joined to every value; the library draws it once, beside the centre
                // item.
                return value + label;
            }
        });
        return picker;
    }

    /**
     * Narrows the month and day columns to what lies within the range for the chosen year and
     * month, and to the length of that month.
     */
    private void limitToRange() {
        int y = year.getValue();
        boolean firstYear = y == startDate.get(Calendar.YEAR);
        boolean lastYear = y == endDate.get(Calendar.YEAR);
        setRange(month, firstYear ? startDate.get(Calendar.MONTH) + 1 : 1,
                lastYear ? endDate.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        boolean firstMonth = firstYear && m == startDate.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == endDate.get(Calendar.MONTH) + 1;
        setRange(day, firstMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? endDate.get(Calendar.DAY_OF_MONTH)
                        : dayOf(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        // The bound moved first is the one that keeps min <= max at every step.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(dayOf(year.getValue(), month.getValue() - 1, day.getValue()).getTime(),
                    clickView);
        }
    }
}
