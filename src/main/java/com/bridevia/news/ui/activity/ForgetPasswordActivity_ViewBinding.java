/*
 * Connects ForgetPasswordActivity to the views of its inflated layout. It fills the activity's
 * fields and sends clicks on the reset-password and get-SMS-code views to target.clickViews. The
 * constructor runs once per binding, and unbind undoes all of it.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a second unbind call finds null and throws.
     */
    private ForgetPasswordActivity target;

    /**
     * The clickable views are kept here so unbind can still detach their listeners after the
     * matching activity fields are nulled.
     */
    private View resetPasswordView;
    private View getSmsCodeView;

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the quoted description
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPassword' and method 'clickViews'");
        target.tvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
        this.resetPasswordView = view;
        // Butter Knife's DebouncingOnClickListener drops a click that comes in quick succession to
        // another, so a double tap calls clickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'clickViews'");
        target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
        this.getSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // The binding is one-shot: unbind is valid once, and later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResetPassword = null;
        target.etPhone = null;
        target.etSmsCode = null;
        target.etPassword = null;
        target.tvGetSmsCode = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity.
        resetPasswordView.setOnClickListener(null);
        this.resetPasswordView = null;
        getSmsCodeView.setOnClickListener(null);
        this.getSmsCodeView = null;
    }
}
