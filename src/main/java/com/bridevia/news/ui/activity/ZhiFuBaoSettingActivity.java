/*
 * Collects a payment account and its holder name, checks that neither is empty, and passes them to
 * the presenter together with the from_location value the screen was launched with. The presenter
 * replies through the UrlActionListener callbacks: onPrimaryAction on success and
 * onSecondaryAction on failure. The binding flag and the save button's enabled state together
 * block a second submit while one is pending. The account field's text watcher reads that flag, so
 * typing cannot re-enable the button mid-request. On success the screen reports back either by an
 * event or by a result code, depending on from_location, and then closes.
 */
package com.bridevia.news.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.event.task.TaskEvent;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.presenter.BindZhifubaoPresenter;
import com.bridevia.news.ui.view.UrlActionListener;
import com.bridevia.news.widget.CommonTitleBarView;

public class ZhiFuBaoSettingActivity extends BaseMvpActivity implements UrlActionListener, CommonTitleBarView.OnCloseListener {
    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.et_zhifubao_account)
    EditText etZhifubaoAccount;
    @BindView(R.id.et_zhifubao_accountname)
    EditText etZhifubaoAccountName;
    @BindView(R.id.tv_save_zhifubao)
    TextView tvSaveZhifubao;
    private int fromLocation;
    /**
     * True from submit until a failure reply arrives. A success closes the screen without clearing
     * it.
     */
    private boolean binding;

    /**
     * The button is disabled before submitting so repeat taps cannot send a second request, and an
     * edit of the account meanwhile leaves it so. Both result callbacks enable it again.
     */
    @OnClick(R.id.tv_save_zhifubao)
    void clickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_save_zhifubao:
                // The fields are checked in order, so when both are empty only the account prompt
                // is shown.
                if (TextUtils.isEmpty(etZhifubaoAccount.getText().toString())) {
                    Toast.makeText(this, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etZhifubaoAccountName.getText().toString())) {
                    Toast.makeText(this, "请输入支付宝姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                tvSaveZhifubao.setEnabled(false);
                binding = true;
                submitBinding(etZhifubaoAccount.getText().toString(), etZhifubaoAccountName.getText().toString(), fromLocation);
                break;
        }
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing, and 0 takes the RESULT_OK path on success.
        fromLocation = getIntent().getIntExtra("from_location", 0);
        titlebar.setCommonTitleBarTitle("支付宝设置");
        titlebar.setOnCloseListener(this);
        etZhifubaoAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: clearing the account disables save, and typing one character enables it
                // again unless a submit is pending. The name field has no watcher, so it is
                // checked only at tap time.
                if (s.toString().length() > 0) {
                    tvSaveZhifubao.setEnabled(!binding);
                } else {
                    tvSaveZhifubao.setEnabled(false);
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_fu_bao_setting;
    }

    /**
     * The cast relies on createPresenter returning a BindZhifubaoPresenter, which the return type
     * of newPresenter ensures.
     */
    private void submitBinding(String account, String accountName, int fromLocation) {
        ((BindZhifubaoPresenter) presenter).bindZhifubao(account, accountName, fromLocation);
    }


    /*绑定支付宝账号成功*/
    @Override
    public void onPrimaryAction(String msg) {
        Toast.makeText(this, "支付宝绑定成功", Toast.LENGTH_SHORT).show();
        tvSaveZhifubao.setEnabled(true);
        // When opened from location 1, success is posted as an event. Otherwise the caller
        // receives RESULT_OK.
        if (fromLocation == 1) {
            //通过事件通知绑定成功
            EventBusUtil.post(new TaskEvent(1, 3));
        } else {
            setResult(RESULT_OK);
        }
        // setResult has already run by this point, so the result code reaches the caller when the
        // screen closes.
        finish();
    }

    /*绑定支付宝账号失败*/
    @Override
    public void onSecondaryAction(String msg) {
        // A failure shows the presenter's message as it is, while success shows fixed text.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Clearing the flag lets the text watcher enable the button again on later edits.
        binding = false;
        tvSaveZhifubao.setEnabled(true);
    }


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected so a subclass can supply a different BindZhifubaoPresenter.
     */
    protected BindZhifubaoPresenter newPresenter() {
        return new BindZhifubaoPresenter(this, this);
    }

    @Override
    public void onClose() {
        finish();
    }
}
