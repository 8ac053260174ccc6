/*
 * Connects MeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and gives fifteen clickable views a debouncing listener that
 * forwards to clickView. Those clickable views are also kept in this object's own fields, so
 * unbind can remove their listeners after it clears the fragment's fields. Binding must happen
 * before the fragment touches its views, and unbind may run only once.
 */
package com.bridevia.news.ui.fragment.home;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridevia.news.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value afterwards marks the binding as cleared.
   */
  private MeFragment target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener. This
   * includes views the fragment has no field for.
   */
  private View viewIncomeDetail;

  private View viewFriendship;

  private View viewWithdraw;

  private View viewWithdrawBanner;

  private View viewInputInvitecode;

  private View viewMyMessage;

  private View viewMyCollection;

  private View viewEarnCoins;

  private View viewQuestions;

  private View viewService;

  private View viewSystemSetting;

  private View viewInviteFriends;

  private View viewEdit;

  private View viewCopyInvitecode;

  private View viewInviteFriends2;

  /**
   * If an id is missing from source, the Utils lookup throws, and the quoted description names the
   * field or method that needed it. A view of the wrong class fails the cast the same way.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRewardCoins = Utils.findRequiredViewAsType(source, R.id.tv_reward_coins, "field 'tvRewardCoins'", TextView.class);
    // meCommonView needs no cast because the fragment field is typed as plain View.
    target.meCommonView = Utils.findRequiredView(source, R.id.me_commonview, "field 'meCommonView'");
    // For a view that is both a field and a click target, the untyped lookup comes first. The same
    // View can then be cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_income_detail, "field 'llIncomeDetail' and method 'clickView'");
    target.llIncomeDetail = Utils.castView(view, R.id.ll_income_detail, "field 'llIncomeDetail'", LinearLayout.class);
    viewIncomeDetail = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a quick double tap does not reach clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friendship, "field 'llFriendShip' and method 'clickView'");
    target.llFriendShip = Utils.castView(view, R.id.ll_friendship, "field 'llFriendShip'", LinearLayout.class);
    viewFriendship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'clickView'");
    target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Display-only views need just a typed lookup and get no listener.
    target.tvTotalCoins = Utils.findRequiredViewAsType(source, R.id.tv_total_coins, "field 'tvTotalCoins'", TextView.class);
    target.tvTodayCoins = Utils.findRequiredViewAsType(source, R.id.tv_today_coins, "field 'tvTodayCoins'", TextView.class);
    target.tvMyCoins = Utils.findRequiredViewAsType(source, R.id.tv_my_coins, "field 'tvMyCoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_withdraw_banner, "field 'ivWithdrawBanner' and method 'clickView'");
    target.ivWithdrawBanner = Utils.castView(view, R.id.iv_withdraw_banner, "field 'ivWithdrawBanner'", ImageView.class);
    viewWithdrawBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_invitecode, "field 'tvInputInvitecode' and method 'clickView'");
    target.tvInputInvitecode = Utils.castView(view, R.id.tv_input_invitecode, "field 'tvInputInvitecode'", TextView.class);
    viewInputInvitecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tv_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tv_invitecode'", TextView.class);
    target.me_scollview = Utils.findRequiredViewAsType(source, R.id.me_scollview, "field 'me_scollview'", NestedScrollView.class);
    // view_statusbar is bound as a plain View because the fragment only resizes it and sets its
    // background.
    target.view_statusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'view_statusbar'");
    // From here on the views are only click targets. Nothing is written to the fragment, and the
    // field in this object is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'clickView'");
    viewMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'clickView'");
    viewMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn_coins, "method 'clickView'");
    viewEarnCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_questions, "method 'clickView'");
    viewQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'clickView'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_setting, "method 'clickView'");
    viewSystemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitefriends, "method 'clickView'");
    viewInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'clickView'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_invitecode, "method 'clickView'");
    viewCopyInvitecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The last of the fifteen click targets. Every id in the fragment's @OnClick list now has a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_invitefriends2, "method 'clickView'");
    viewInviteFriends2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before the field is cleared, so the rest of the method can
    // still reach it.
    MeFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads its view fields gets null, so no such code
    // may run after unbind.
    target.ivHeadImg = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvRewardCoins = null;
    target.meCommonView = null;
    target.llIncomeDetail = null;
    target.llFriendShip = null;
    target.llWithdraw = null;
    target.tvTotalCoins = null;
    target.tvTodayCoins = null;
    target.tvMyCoins = null;
    target.ivWithdrawBanner = null;
    target.tvInputInvitecode = null;
    target.tv_invitecode = null;
    target.me_scollview = null;
    target.view_statusbar = null;

    // Each kept view has its listener removed, so taps no longer reach clickView, and then the
    // reference is dropped.
    viewIncomeDetail.setOnClickListener(null);
    viewIncomeDetail = null;
    viewFriendship.setOnClickListener(null);
    viewFriendship = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewWithdrawBanner.setOnClickListener(null);
    viewWithdrawBanner = null;
    viewInputInvitecode.setOnClickListener(null);
    viewInputInvitecode = null;
    viewMyMessage.setOnClickListener(null);
    viewMyMessage = null;
    viewMyCollection.setOnClickListener(null);
    viewMyCollection = null;
    viewEarnCoins.setOnClickListener(null);
    viewEarnCoins = null;
    viewQuestions.setOnClickListener(null);
    viewQuestions = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewSystemSetting.setOnClickListener(null);
    viewSystemSetting = null;
    viewInviteFriends.setOnClickListener(null);
    viewInviteFriends = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCopyInvitecode.setOnClickListener(null);
    viewCopyInvitecode = null;
    viewInviteFriends2.setOnClickListener(null);
    viewInviteFriends2 = null;
  }
}
