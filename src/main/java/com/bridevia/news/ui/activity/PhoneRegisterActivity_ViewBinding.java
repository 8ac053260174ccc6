/*
 * Binds the registration screen's three input fields and two buttons into PhoneRegisterActivity,
 * and sends clicks on both buttons to its clickViews. Both buttons are kept in private fields so
 * that unbind, which may be called only once, can remove their listeners after nulling the
 * activity's fields.
 */
package com.bridevia.news.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class PhoneRegisterActivity_ViewBinding implements Unbinder {
    private PhoneRegisterActivity target;

    private View viewGetSmsCode;
    private View viewRegister;

    /**
     * Inputs are looked up and typed in one step. The buttons are fetched as plain views first
     * because the same view receives both the field assignment and a debounced listener.
     */
    public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'clickViews'");
        target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
        viewGetSmsCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call clickViews, which tells register and get-code apart by view
                // id.
                target.clickViews(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'clickViews'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickViews(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRegisterActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etSmsCode = null;
        target.etPassword = null;
        target.tvGetSmsCode = null;
        target.tvRegister = null;

        viewGetSmsCode.setOnClickListener(null);
        viewGetSmsCode = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
