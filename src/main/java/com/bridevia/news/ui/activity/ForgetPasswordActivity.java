/*
 * Checks the form fields locally before any request reaches PasswordPresenter. The enabled state
 * of the two action buttons is the only guard against overlapping requests. clickViews sends each
 * button to its handler by view id. Each handler stops at the first failing check with a toast and
 * focus on the field at fault; otherwise it calls the presenter and disables its button. The four
 * PasswordView callbacks only re-enable the matching button and ignore any details text.
 */
package com.bridevia.news.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.presenter.PasswordPresenter;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.view.PasswordView;

/**
 * Resets the password with a phone number and an SMS code. The presenter sends the requests and
 * reports back through PasswordView.
 */
public class ForgetPasswordActivity extends BaseMvpActivity implements PasswordView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;
    @BindView(R.id.tv_get_sms_code)
    TextView tvGetSmsCode;

    @OnClick({R.id.tv_reset_password, R.id.tv_get_sms_code})
    public void clickViews(View v) {
        if (v.getId() == R.id.tv_reset_password) {
            resetPassword();
        } else if (v.getId() == R.id.tv_get_sms_code) {
            requestSmsCode();
        }
    }

    /**
     * Checks run in a fixed order: empty phone, empty password, empty SMS code, then phone format.
     * So a malformed number is reported only once all three fields are filled in.
     */
    private void resetPassword() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请设置登录密码", Toast.LENGTH_SHORT).show();
            etPassword.requestFocus();
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(this, "请填写短信验证码", Toast.LENGTH_SHORT).show();
            etSmsCode.requestFocus();
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }
        ((PasswordPresenter) presenter).resetPassword(phone, password, smsCode);
        // The button stays disabled until onPasswordReset or showResetError enables it again, which
        // blocks duplicate reset requests.
        tvResetPassword.setEnabled(false);
    }

    /**
     * Needs only a phone number; the password and SMS code fields are not read here.
     */
    private void requestSmsCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }
        ((PasswordPresenter) presenter).sendSmsCode(phone);
        // Disabled until onSmsSent or showSmsError. No countdown is kept here, so the button
        // becomes usable again as soon as the presenter answers.
        tvGetSmsCode.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected PasswordPresenter newPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    public void onPasswordReset() {
        // Success also only re-enables the button; the screen stays open and the fields keep their
        // text.
        tvResetPassword.setEnabled(true);
    }

    /**
     * The details text is ignored; this method only makes the button usable again and shows
     * nothing to the user.
     */
    @Override
    public void showResetError(String details) {
        tvResetPassword.setEnabled(true);
    }

    @Override
    public void onSmsSent() {
        tvGetSmsCode.setEnabled(true);
    }

    /**
     * As with reset errors, the details are dropped and only the button is re-enabled.
     */
    @Override
    public void showSmsError(String details) {
        tvGetSmsCode.setEnabled(true);
    }
}
