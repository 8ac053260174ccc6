/*
 * Shows a centered popup for editing the user's nickname under input filters, and passes a
 * non-empty result to a NicknameCallback. setNickname pre-fills the field, and the save click
 * checks the text, reports it and closes.
 */
package com.bridevia.news.widget.userinfo;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bridevia.news.R;
import com.bridevia.news.base.widget.CenterPopup;
import com.bridevia.news.util.InputFilterUtil;

public class NicknamePop extends CenterPopup implements View.OnClickListener {

  private EditText nicknameInput;
  private TextView saveView;
  private Context context;
  private NicknameCallback listener;

  public NicknamePop(Context context) {
    this.context = context;
  }

  @Override
  protected void initView(View mPopupView) {
    nicknameInput = mPopupView.findViewById(R.id.et_nickname);
    saveView = mPopupView.findViewById(R.id.tv_save_nickname);
    saveView.setOnClickListener(this);
    // Two filters apply to every edit: a pattern filter built by InputFilterUtil that admits
    // letters, digits, underscore, hyphen, the CJK range and punctuation, and a cap of 13
    // characters.
    nicknameInput.setFilters(new InputFilter[]{InputFilterUtil
        .createRegexFilter(context, "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}]+"),
        new InputFilter.LengthFilter(13)});
  }

  public void setListener(NicknameCallback listener) {
    this.listener = listener;
  }

  /**
   * Needs initView to have run first. The cursor moves to the end only for non-empty text, since
   * null or empty text has no length to select.
   */
  public void setNickname(String nickname) {
    nicknameInput.setText(nickname);
    if (!TextUtils.isEmpty(nickname)) {
      nicknameInput.setSelection(nickname.length());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.widget_update_nickname_pop;
  }

  @Override
  protected boolean isMatchWidth() {
    return false;
  }

  @Override
  protected boolean isMatchHeight() {
    return false;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_save_nickname:
        if (TextUtils.isEmpty(nicknameInput.getText().toString())) {
          Toast.makeText(context, "用户昵称不能为空", Toast.LENGTH_SHORT).show();
        } else {
          // Without a listener, the save click does nothing and the popup stays open.
          if (listener != null) {
            listener.onNicknameSaved(nicknameInput.getText().toString());
            toggle();
          }
        }
        break;
    }
  }
}
