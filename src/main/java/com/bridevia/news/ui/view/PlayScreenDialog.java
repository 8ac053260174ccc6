/*
 * Shows a full-screen image popup configured from a PlayScreenEntry through bindEntry, which must
 * run before initViews for the close-button flag to take effect. Tapping the image opens its jump
 * address, either the invite-friends screen or an ad detail page, and records two MarkDot events.
 * The entry's jump-after setting decides whether that tap also closes the dialog.
 */
package com.bridevia.news.ui.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.widget.BaseDialog;
import com.bridevia.news.model.PlayScreenEntry;
import com.bridevia.news.util.ActivityLauncher;

public class PlayScreenDialog extends BaseDialog implements View.OnClickListener {
    private RelativeLayout backgroundLayout;
    private RelativeLayout outsideLayout;
    private ImageView imageView;
    private ImageView closeButton;
    private boolean cancelable = true;
    private boolean outsideCancelable = true;
    private String jumpAddress;
    private boolean jumpAfter = true;
    private boolean closeButtonVisible = true;
    private boolean showBackground = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_play_screen;
    }

    public PlayScreenDialog bindEntry(PlayScreenEntry entry) {
        jumpAddress = entry.getJump_address();
        // Each status field is compared with 2: exactly 2 sets the flag and any other value clears
        // it. For example, a jump_after of 1 leaves the dialog open after a jump.
        jumpAfter = entry.getJump_after() == 2;
        closeButtonVisible = entry.getClose_button_status() == 2;
        showBackground = entry.getBackground_status() == 2;
        return this;
    }

    @Override
    protected void initViews(Dialog dialog) {
        closeButton = (ImageView) dialog.findViewById(R.id.close);
        imageView = (ImageView) dialog.findViewById(R.id.image);
        outsideLayout = (RelativeLayout) dialog.findViewById(R.id.rl_outside);
        backgroundLayout = (RelativeLayout) dialog.findViewById(R.id.rl_bg);
        imageView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        outsideLayout.setOnClickListener(this);
        if (!closeButtonVisible) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected boolean isCancelable() {
        return cancelable;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return cancelable;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_outside:
                if (outsideCancelable) {
                    dismiss();
                }
                break;
            case R.id.image:
                // A null or empty address skips both the navigation and the event marks.
                if (!TextUtils.isEmpty(jumpAddress)) {
                    // One fixed invite page URL is routed to the native invite screen instead of
                    // the ad detail page.
                    if (jumpAddress.equals("https://dl.app.example/static/invit.html")) {
                        ActivityLauncher.openInviteFriends(activity,1);
                    } else {
                        ActivityLauncher.openAdDetail(activity, jumpAddress);
                    }
                    MarkDot.markButtonItemDot(10, 1);
                    MarkDot.markShareLinkDot(5,0,0,1);
                }
                // Keep the dialog open after the jump unless configured otherwise
                if (!jumpAfter) {
                    break;
                }
            // This case is also reached by falling through from the image case when jumpAfter is
            // true, so the same dismiss serves both the close button and a jump.
            case R.id.close:
                dismiss();
                break;
        }
    }
}
