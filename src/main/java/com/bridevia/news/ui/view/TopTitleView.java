/*
 * A title bar that inflates layout_top and forwards taps to one ClickCallBack as an ActionType:
 * the back icon and the back text both send BACK, and the drawer icon sends MORE. The drawer icon
 * starts invisible and is shown by showDrawerIcon, and the bottom line can be hidden. Both use
 * INVISIBLE, so they keep their space in the layout.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;

public class TopTitleView extends RelativeLayout implements View.OnClickListener {

    private ImageView backIcon;

    private TextView backText;

    private ImageView titleIcon;

    private TextView titleText;

    private ImageView drawerIcon;

    private View bottomLine;

    private ClickCallBack clickCallBack;

    public static enum ActionType {
        BACK,
        MORE
    }

    public TopTitleView(Context context) {
        this(context, null);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_top, this, true);

        backIcon = (ImageView) findViewById(R.id.iv_back);
        backText = (TextView) findViewById(R.id.tv_back);
        titleIcon = (ImageView) findViewById(R.id.iv_title);
        titleText = (TextView) findViewById(R.id.tv_title);
        drawerIcon = (ImageView) findViewById(R.id.iv_drawer);
        bottomLine = findViewById(R.id.line_bottom);

        backIcon.setOnClickListener(this);
        backText.setOnClickListener(this);
        drawerIcon.setOnClickListener(this);

        // The listener stays attached, but an invisible view gets no taps, so MORE cannot fire
        // until showDrawerIcon runs.
        drawerIcon.setVisibility(INVISIBLE);

    }


    public void showDrawerIcon() {
        drawerIcon.setVisibility(VISIBLE);
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(INVISIBLE);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:
            case R.id.tv_back: {
                // With no callback set, clicks on the back views are dropped.
                if (clickCallBack == null) {
                    return;
                }
                clickCallBack.onAction(ActionType.BACK);
                break;
            }

            // This is the last case, so it needs no break.
            case R.id.iv_drawer: {
                if (clickCallBack != null) {
                    clickCallBack.onAction(ActionType.MORE);
                }
            }

        }

    }

    public static interface ClickCallBack {
        void onAction(ActionType type);
    }


    /**
     * Replaces any earlier callback; null silences both BACK and MORE.
     */
    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }
}
