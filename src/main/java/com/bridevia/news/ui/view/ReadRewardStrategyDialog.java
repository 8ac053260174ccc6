/*
 * Centered popup that inflates the reading reward strategy layout. Its only handled click is the
 * close icon, which calls the base popup's toggle(); any other view id reaching onClick does
 * nothing.
 */
package com.bridevia.news.ui.view;

import android.view.View;
import android.widget.ImageView;

import com.bridevia.news.R;
import com.bridevia.news.base.widget.CenterPopup;

public class ReadRewardStrategyDialog extends CenterPopup implements View.OnClickListener {

    private ImageView closeButton;

    @Override
    public void initView(View rootView) {
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_read_reward_strategy;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                toggle();
                break;
        }
    }
}
