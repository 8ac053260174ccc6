// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), which no
// registry here serves. Up to three linked columns: the second shows the sub-list of the first
// column's choice, the third the sub-list of the first two. A column with nothing to show is hidden
// and reports 0.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        listener = options.optionsSelectListener;
        for (int i = 0; i < columns.length; i++) {
            columns[i] = addColumn();
            columns[i].setVisibility(View.GONE);
        }
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLinked(picker == columns[0]);
            }
        };
        columns[0].setOnValueChangedListener(relink);
        columns[1].setOnValueChangedListener(relink);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(columns[0], options1Items);
        fillLinked(true);
    }

    /**
     * Refills the third column, and the second one too when the first column changed.
     */
    private void fillLinked(boolean firstChanged) {
        int first = columns[0].getValue();
        if (firstChanged) {
            fill(columns[1], itemAt(options2Items, first));
        }
        fill(columns[2], itemAt(itemAt(options3Items, first), columns[1].getValue()));
    }

    private static <E> E itemAt(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker column, List<?> items) {
        column.setDisplayedValues(null);
        column.setMinValue(0);
        // A refill always starts the column at its first entry; the library's linked wheels keep
        // the old position, cut back to the new list's last entry.
        column.setValue(0);
        if (items == null || items.isEmpty()) {
            column.setMaxValue(0);
            column.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
        column.setVisibility(View.VISIBLE);
    }

    @Override
    protected void returnData(View clickView) {
        if (listener != null) {
            listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(),
                    columns[2].getValue(), clickView);
        }
    }
}
