/*
 * Adds only constructors to BaseCPop; subclasses still supply the layout, the content setup, and
 * the show and hide handling.
 */
package com.bridevia.news.base.widget.other;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseCCenterPop extends BaseCPop {

    public BaseCCenterPop(Context context) {
        super(context);
    }

    public BaseCCenterPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCCenterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
