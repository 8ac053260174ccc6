// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view), which no registry
// here serves. A plain Dialog holding a bar with cancel, title and confirm ("确定"), and below it
// the NumberPicker columns of the subclass. Confirm closes the dialog and reports the choice.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    private final Dialog dialog;
    private final LinearLayout contentContainer;
    private final LinearLayout columnsLayout;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        Context context = options.context;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", options.textColorCancel, padding);
        TextView title = barText(context, options.textContentTitle, Color.BLACK, padding);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", options.textColorConfirm, padding);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the choice is reported, the reverse of the library,
                // which calls the listener first and dismisses after.
                dismiss();
                returnData(clickView);
            }
        });

        columnsLayout = new LinearLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.addView(bar);
        contentContainer.addView(columnsLayout);

        dialog = new Dialog(context);
        dialog.setContentView(contentContainer);
    }

    private static TextView barText(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Adds one column, of equal width with the others, after the ones already there.
     */
    protected NumberPicker addColumn() {
        NumberPicker picker = new NumberPicker(dialog.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columnsLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Reports the current choice to the builder's listener; clickView is the view given to show.
     */
    protected abstract void returnData(View clickView);

    public void show(View clickView) {
        this.clickView = clickView;
        show();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        // Here this follows the dialog; the library's isShowing returns false in dialog mode.
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        // Never null here; the library returns null unless the picker was built as a dialog.
        return dialog;
    }
}
