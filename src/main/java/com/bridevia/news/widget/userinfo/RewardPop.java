/*
 * Shows a centered reward popup with two buttons. Each button only calls toggle() on the popup,
 * and nothing else follows either click.
 */
package com.bridevia.news.widget.userinfo;

import android.view.View;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.base.widget.CenterPopup;

public class RewardPop extends CenterPopup implements View.OnClickListener {

  // 金币数
  private TextView coinsText;
  // 是定按钮
  private TextView showButton;
  // 忽略按钮
  private TextView ignoreButton;


  @Override
  protected void initView(View mPopupView) {
    // Views come from the layout returned by getLayoutId, and only the two buttons get click
    // handling.
    coinsText = mPopupView.findViewById(R.id.tv_reward_coins);
    showButton = mPopupView.findViewById(R.id.tv_show);
    ignoreButton = mPopupView.findViewById(R.id.tv_ignore);
    showButton.setOnClickListener(this);
    ignoreButton.setOnClickListener(this);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.widget_walkmakemoney_reward_pop;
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
    // Both branches act the same, and any other view id is ignored.
    if (v.getId() == R.id.tv_show) {
      toggle();
    } else if (v.getId() == R.id.tv_ignore) {
      toggle();
    }
  }
}
