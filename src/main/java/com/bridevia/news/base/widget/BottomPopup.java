/*
 * Specializes BasePopup to sit at the bottom of the activity and slide in and out using the
 * pop_bottom_to_up animation style.
 */
package com.bridevia.news.base.widget;

import android.app.Activity;
import android.view.Gravity;

import com.bridevia.news.R;

public abstract class BottomPopup extends BasePopup {

    /**
     * 挂在底部的弹出框，弹出框上下滑动进出<br>
     * 新接口为{@link #attach(Activity)}，调用默认为从底部上下弹出框
     * @param activity                系统activity
     * @return                        为了便于链式调用，直接返回弹出框本体
     */
    public BottomPopup attachBottom(Activity activity) {
        super.attach(activity);
        popupWindow.setAnimationStyle(R.style.pop_bottom_to_up);
        return this;
    }

    @Override
    public BasePopup attach(Activity activity) {
        // Routing attach through attachBottom gives every caller the slide animation; the
        // super.attach inside it is BasePopup's version, so the calls do not recurse.
        return attachBottom(activity);
    }

    @Override
    protected void showPopup() {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
