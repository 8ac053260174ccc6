/*
 * Header view for the pull-to-refresh layout that shows a message, a rotating arrow and a progress
 * bar, and updates them on PtrUIHandler callbacks. On reset it shows the pull message and an
 * unrotated arrow. Refresh begin swaps the arrow for the progress bar, and completion shows the
 * success message and hides the progress bar. While the user drags in the prepare state, crossing
 * the refresh offset flips the arrow and switches between the pull and release messages.
 */
package com.bridevia.news.widget.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrHeadLayout extends RelativeLayout implements PtrUIHandler {
    private TextView tipText;
    private ProgressBar progressBar;
    private ImageView arrowView;

    public PtrHeadLayout(Context context) {
        this(context, null);
    }

    public PtrHeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrHeadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflated with attachToRoot true so the layout's views become children of this view; the
        // lookups below depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pull_head, this, true);
        tipText = (TextView) findViewById(R.id.tv_msg);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        arrowView = (ImageView) findViewById(R.id.pic_arror);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tipText.setText(getResources().getString(R.string.pull_to_refresh));
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        // Clears any rotation left over from a drag, so the next pull starts with the arrow at 0.
        if (arrowView.getRotation() != 0) {
            arrowView.setRotation(0);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tipText.setText(getResources().getString(R.string.refreshing));
        arrowView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        tipText.setText(getResources().getString(R.string.refresh_success));
        // The arrow stays hidden here until onUIReset shows it again.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {

        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPosY();
        final int lastPos = indicator.getLastPosY();
        // Moved back above the threshold, for example offset 120, last 125, current 118; landing
        // exactly on the offset triggers neither branch.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tipText.setText(getResources().getString(R.string.pull_to_refresh));

                if (arrowView.getRotation() == 0) {
                    return;
                }

                arrowView.animate().rotation(0).start();
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tipText.setText(getResources().getString(R.string.release_to_refresh));

                // The flip starts only from rest at 0, so none is started while a rotation back to
                // 0 is still running.
                if (arrowView.getRotation() != 0) {
                    return;
                }

                arrowView.animate().rotation(180).start();
            }
        }
    }
}
