/*
 * Title bar that inflates its own layout (back area, title and subtitle) into itself and forwards
 * back taps to an OnCloseListener.
 */
package com.bridevia.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;

public class CommonTitleBarView extends RelativeLayout implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView titleView;
    private TextView subTitleView;
    /**
     * Only one listener is held; setting another replaces it.
     */
    private OnCloseListener closeListener;

    public CommonTitleBarView(Context context) {
        this(context, null);
    }

    public CommonTitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // With no listener set, a back tap does nothing.
                if (closeListener != null) {
                    closeListener.onClose();
                }
                break;
        }
    }

    /**
     * The framework calls onFinishInflate only when the view comes from XML. Child fields are
     * assigned only here, so the setters need an instance inflated from a layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_titlebar, this, true);
        backLayout = (LinearLayout) rootView.findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        subTitleView = (TextView) rootView.findViewById(R.id.tv_sub_title);
    }

    /**
     * A null or empty subtitle is ignored and the previous text stays, so this method cannot clear
     * it; the title setter below behaves the same way.
     */
    public void setCommonTitleBarSubTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            subTitleView.setText(title);
        }
    }

    public void setCommonTitleBarTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
