/*
 * Shows a centered popup after a successful sign-in, with the reward text and an optional ad
 * image. showReward fills the text and caches the ad and its click URL. Clicking the ad image or
 * the ad button runs onAdClicked, which reports the click, opens the ad by its interaction type,
 * records a mark-dot event and closes. The close icon only closes.
 */
package com.bridevia.news.widget.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.base.widget.CenterPopup;
import com.bridevia.news.model.AdBean;
import com.bridevia.news.ui.activity.AdDetailActivity;
import com.bridevia.news.util.IntentUtil;
import com.bridevia.news.util.image.ImageLoader;

public class SignSuccessPop extends CenterPopup implements View.OnClickListener {

  private ImageView closeView, adImage;
  private TextView rewardText;
  private LinearLayout signLayout;
  private Button clickButton;
  private String clickUrl;
  private AdBean adBean;

  private void onAdClicked() {
    // The click is reported before the adBean check, so it is sent even when no ad was set.
    NetRequest.userSignInClickDouble("", null);
    //按广告交互类型打开：2 用浏览器打开，1 进入广告详情页

    if (adBean != null) {
      // Type 2 opens clickUrl in a browser through a VIEW intent, and type 1 opens
      // AdDetailActivity, each only if the URL is non-empty. Any other type opens nothing but
      // still closes.
      if (adBean.getInteractionType() == 2 && !TextUtils.isEmpty(clickUrl)) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(clickUrl));
        activity.startActivity(intent);
      } else if (adBean.getInteractionType() == 1) {
        if (!TextUtils.isEmpty(clickUrl)) {
          IntentUtil.startActivityWithData(activity, clickUrl, AdDetailActivity.class);
        }
      }
    }
    MarkDot.markButtonItemDot(6, 1);
    toggle();
  }

  @Override
  protected void initView(View mPopupView) {
    signLayout = mPopupView.findViewById(R.id.ll_sign_bg);
    closeView = mPopupView.findViewById(R.id.iv_close);
    closeView.setOnClickListener(this);
    adImage = mPopupView.findViewById(R.id.iv_sign_ad);
    adImage.setOnClickListener(this);
    rewardText = mPopupView.findViewById(R.id.tv_sign_reward);
    clickButton = mPopupView.findViewById(R.id.btn_click_ad);
    clickButton.setOnClickListener(this);
  }

  public void showReward(String coins, AdBean adBean) {
    // With coins "10" the text reads 签到成功,获得10金币.
    rewardText.setText("签到成功,获得" + coins + "金币");
    // A null adBean leaves the image, clickUrl and adBean from any earlier call in place. A
    // non-null one must carry at least one image URL, since only the first is loaded.
    if (adBean != null) {
      ImageLoader.loadNewsImage(activity, adBean.getImageUrls().get(0), adImage);
      clickUrl = adBean.getClickUrl();
      this.adBean = adBean;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.widget_user_sign_success_pop;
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
  protected void showPopup() {
    super.showPopup();
  }

  @Override
  public void onClick(View v) {
    // The ad image and the ad button both go through the same handler.
    if (v.getId() == R.id.iv_close) {
      toggle();
    } else if (v.getId() == R.id.iv_sign_ad || v.getId() == R.id.btn_click_ad) {
      onAdClicked();
    }
  }
}
