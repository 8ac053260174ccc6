/*
 * Shows an app update prompt filled from an UpdateEntry, and the entry's mandatory flag decides
 * how each exit path behaves. setUpdateInfo must run before initViews, because initViews reads the
 * remark, version name and flag into the layout. For an optional update, back presses and outside
 * touches dismiss the dialog, each dismissal notifies the Refreshable, and the cancel button
 * stores the build version as ignored in AppPrefs. For a mandatory update the dialog cannot be
 * cancelled and each button ends the process; the confirm button first opens the download address.
 */
package com.bridevia.news.ui.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.base.widget.BaseDialog;
import com.bridevia.news.listener.Refreshable;
import com.bridevia.news.model.UpdateEntry;

public class CheckUpdateDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView descView;
    private TextView sureView;
    private TextView cancelView;
    private TextView versionView;
    private ImageView closeButton;
    private String updateRemark;
    private String downloadAddr;
    private int buildVersion;
    private String versionName;
    private boolean cancelable = true;
    private boolean mustUpdate = false;
    private Refreshable listener;

    /**
     * Opens the URL in a new task through a browsable viewer. Any failure in parsing or starting
     * is printed and swallowed, so onClick still goes on to dismiss or end the process.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void killApp() {
        // 退出当前应用
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_check_update;
    }

    @Override
    protected void initViews(Dialog dialog) {
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        descView = (TextView) dialog.findViewById(R.id.tv_desc);
        sureView = (TextView) dialog.findViewById(R.id.tv_sure);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        closeButton = (ImageView) dialog.findViewById(R.id.iv_close);
        versionView = (TextView) dialog.findViewById(R.id.tv_version);
        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Only optional updates relabel the cancel button with the ignore-this-version text;
        // mandatory ones keep the label from the layout.
        if (!mustUpdate) {
            cancelView.setText("忽略该版本");
        }
        descView.setText(updateRemark);
        versionView.setText("v" + versionName);
    }

    public void setUpdateInfo(UpdateEntry updateEntry, Refreshable listener) {
        mustUpdate = updateEntry.isMustUpdate();
        downloadAddr = updateEntry.getDowload_addr();
        buildVersion = updateEntry.getBuild_version();
        versionName = updateEntry.getVersion();
        updateRemark = updateEntry.getUpdate_remark();
        // A mandatory entry turns cancelling off, and nothing in this class sets cancelable back
        // to true, so a later optional entry on the same instance leaves it off.
        if (mustUpdate) {
            cancelable = false;
        }
        this.listener = listener;
    }

    /**
     * Each dismissal through this method calls the listener's onRefresh after the base dismissal;
     * a null listener is allowed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onRefresh();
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
            case R.id.iv_close:
                if (mustUpdate) {
                    killApp();
                    break;
                }
                dismiss();
                break;
            case R.id.tv_sure:
                openUrl(downloadAddr);
                if (mustUpdate) {
                    killApp();
                    break;
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                // For an optional update the dialog is dismissed first and the build version is
                // stored afterwards, so the listener's onRefresh runs before the ignored version
                // is written.
                if (!mustUpdate) {
                    dismiss();
                    AppPrefs.setIgnoredVersion(activity, buildVersion);
                    break;
                }
                killApp();
                break;
        }
    }
}
