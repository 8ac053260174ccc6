/*
 * Shows a BasePopup centred over the activity's decor view, with no offset.
 */
package com.bridevia.news.base.widget;

import android.view.Gravity;

public abstract class CenterPopup extends BasePopup {
    @Override
    protected void showPopup() {
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }
}
