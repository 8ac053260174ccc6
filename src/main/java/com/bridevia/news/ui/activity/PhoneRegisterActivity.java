/*
 * Phone registration screen: validates the phone, password and SMS-code inputs, passes them to a
 * RegisterPresenter, and disables the pressed button while the request is pending. clickViews
 * dispatches the two buttons by id to sendSmsCode or register. Each validation failure shows a
 * toast, focuses the offending field and returns before any presenter call. The presenter reports
 * back through the PhoneRegisterView callbacks, which here only re-enable the matching button.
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
import com.bridevia.news.presenter.RegisterPresenter;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.view.PhoneRegisterView;

public class PhoneRegisterActivity extends BaseMvpActivity implements PhoneRegisterView {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_sms_code)
    EditText etSmsCode;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.tv_get_sms_code)
    TextView tvGetSmsCode;

    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Emptiness is checked before format, so an empty field gets the "enter a phone number" prompt
     * rather than the format one. CommonUtils.isPhoneNumber decides what counts as a valid number.
     */
    private void sendSmsCode() {
        String phoneNumber = etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }

        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }

        ((RegisterPresenter) presenter).sendSmsCode(phoneNumber);

        // Only onSmsSent or showSmsCodeError turns this back on.
        tvGetSmsCode.setEnabled(false);
    }

    /**
     * Checks run in this order: phone empty, password empty, code empty, then phone format. So
     * with every field blank the user is sent to the phone field first, and a malformed phone is
     * reported only once password and code are filled.
     */
    private void register() {
        String phoneNumber = etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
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

        if (!CommonUtils.isPhoneNumber(phoneNumber)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }

        ((RegisterPresenter) presenter).register(phoneNumber, password, smsCode);

        // Only onRegisterSuccess or showError turns this back on.
        tvRegister.setEnabled(false);
    }

    /**
     * createPresenter delegates here, so a subclass can supply a different RegisterPresenter. The
     * casts in sendSmsCode and register rely on the presenter being one.
     */
    protected RegisterPresenter newRegisterPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newRegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_register;
    }

    @OnClick({ R.id.tv_register, R.id.tv_get_sms_code })
    public void clickViews(View view) {
        if (view.getId() == R.id.tv_register) {
            register();
        } else if (view.getId() == R.id.tv_get_sms_code) {
            sendSmsCode();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRegisterSuccess() {
        // Re-enables the register button so another attempt can be made after the request
        // finishes.
        tvRegister.setEnabled(true);
    }

    @Override
    public void onSmsSent() {
        tvGetSmsCode.setEnabled(true);
    }

    /**
     * An SMS-code failure re-enables the get-code button so the user can request again.
     */
    @Override
    public void showSmsCodeError(String msg) {
        tvGetSmsCode.setEnabled(true);
    }

    @Override
    public void showError(String msg) {
        tvRegister.setEnabled(true);
    }
}
