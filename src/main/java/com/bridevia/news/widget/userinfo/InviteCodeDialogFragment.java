/*
 * Dialog that collects an invite code and hands it to an InviteCodeListener. The input accepts
 * only ASCII letters and digits, up to six characters. Pressing confirm with empty text shows a
 * toast and keeps the dialog open. Otherwise the text goes to the listener, if one is set, and the
 * dialog is dismissed.
 */
package com.bridevia.news.widget.userinfo;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bridevia.news.R;
import com.bridevia.news.util.InputFilterUtil;

public class InviteCodeDialogFragment extends DialogFragment implements View.OnClickListener {
    private EditText inviteCodeInput;
    private TextView confirmView;


    private InviteCodeListener listener;

    /**
     * The listener comes only through this constructor; if it is null, a confirmed code is dropped
     * and the dialog still closes.
     */
    public InviteCodeDialogFragment(InviteCodeListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_input_invitecode_pop, container, false);
        inviteCodeInput = (EditText) view.findViewById(R.id.et_invitecode);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        // Two filters run in order: a regex filter built from a one-character class of letters and
        // digits, then a LengthFilter that caps the code at 6 characters.
        inviteCodeInput.setFilters(new InputFilter[]{InputFilterUtil.createRegexFilter(getActivity(), "[A-Za-z0-9]"), new InputFilter.LengthFilter(6)});

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            if (TextUtils.isEmpty(inviteCodeInput.getText().toString())) {
                Toast.makeText(getActivity(), "邀请码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onInviteCodeEntered(inviteCodeInput.getText().toString());
            }
            // Dismisses whether or not a listener received the code.
            dismiss();
        }
    }
}
