/*
 * A bottom pop for choosing a text size among small, normal and large. Each size tap stores the
 * new level, tells the TextZoomListener at once so the change can be previewed, saves it through
 * AppConfig and posts an event. onShow remembers the level in force. Unless the finish button set
 * confirmed, onHide restores that level, reselects its button and tells the listener again, so
 * closing any other way undoes the preview.
 */
package com.bridevia.news.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.base.widget.other.BaseCBottomPop;
import com.bridevia.news.event.EventBusUtil;

public class TextSelPop extends BaseCBottomPop {

    private TextZoomListener zoomListener;

    private TextView finishButton;

    private RelativeLayout closeLayout;

    private TextView smallText;

    private TextView normalText;

    private TextView largeText;

    /**
     * Holds a zoom level as stored by AppConfig, not a button index; syncSelection converts
     * between the two.
     */
    private int textSize = 2;

    private int savedTextSize = textSize;

    private boolean confirmed = false;

    public TextSelPop(Context context) {
        super(context);
    }

    public TextSelPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSelPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears all three buttons before selecting one, so exactly one is selected for an index from
     * 0 to 2 and none for any other index.
     */
    private void selectSize(int index) {

        smallText.setSelected(false);
        normalText.setSelected(false);
        largeText.setSelected(false);

        switch (index) {


            case 0:
                smallText.setSelected(true);
                break;
            case 1:
                normalText.setSelected(true);
                break;

            case 2:
                largeText.setSelected(true);
                break;
        }
    }

    // 1: normal, 2: small, 3: large
    private void syncSelection() {

        int index;
        switch (textSize) {
            case 1:
                index = 1;
                break;
            case 2:
                index = 0;
                break;
            case 3:
                index = 2;
                break;
            // An unknown level leaves the current selection untouched.
            default:
                return;
        }
        selectSize(index);
    }

    @Override
    protected void initContent(View contentView) {

        finishButton = (TextView) contentView.findViewById(R.id.finish);
        closeLayout = (RelativeLayout) contentView.findViewById(R.id.close);
        smallText = (TextView) contentView.findViewById(R.id.tv_small);
        normalText = (TextView) contentView.findViewById(R.id.tv_normal);
        largeText = (TextView) contentView.findViewById(R.id.tv_large);

        finishButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        smallText.setOnClickListener(this);
        normalText.setOnClickListener(this);
        largeText.setOnClickListener(this);

        textSize = AppConfig.getInstance().getZoomLevel();
        syncSelection();

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every showing, so a confirmation from an earlier showing cannot keep a later
        // preview.
        confirmed = false;
        savedTextSize = textSize;
    }

    @Override
    protected void onHide() {
        super.onHide();
        // Example: shown at level 1, a tap on large sends 3 to the listener; closing without
        // finish then restores 1 and sends 1.
        if (!confirmed) {
            textSize = savedTextSize;
            syncSelection();
            if (zoomListener != null) {
                zoomListener.onTextSizeChanged(textSize);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_modify_txt_size;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.finish: {
                // Set before toggle() so that, if the toggle hides the pop, onHide sees the choice
                // as confirmed and keeps it.
                confirmed = true;
                toggle();
                break;
            }
            case R.id.close: {
                toggle();
                break;
            }

            case R.id.tv_large:
                textSize = 3;
                if (zoomListener != null) {
                    zoomListener.onTextSizeChanged(textSize);
                }
                break;

            case R.id.tv_normal:
                textSize = 1;
                if (zoomListener != null) {
                    zoomListener.onTextSizeChanged(textSize);
                }
                break;

            case R.id.tv_small:
                textSize = 2;
                if (zoomListener != null) {
                    zoomListener.onTextSizeChanged(textSize);
                }
                break;

            default: {
                super.onClick(v);
            }
        }

        // Reached after every case, including finish, close and the default, so each click resyncs
        // the buttons, writes the current textSize to AppConfig and posts an event.
        syncSelection();
        AppConfig.getInstance().setZoomLevel(textSize);

        EventBusUtil.post(new Object());
    }

    public void setTextZoomListener(TextZoomListener listener) {
        zoomListener = listener;
    }


    public static interface TextZoomListener {
        void onTextSizeChanged(int level);
    }
}
