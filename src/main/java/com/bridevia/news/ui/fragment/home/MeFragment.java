/*
 * Builds the profile tab. The presenter fetches a MeEntry, showMe writes it into the views and
 * keeps the few values that no view holds, and clickView turns taps into screen launches, a tab
 * switch, a clipboard copy and tracking calls. The profile is reloaded when the fragment is shown
 * again, after a successful invite-code bind, and on each UnusedModel bus event. An entered invite
 * code goes from the dialog through onInviteCodeEntered to the presenter's bindFriend. A gray bar
 * above the content fades in as the page scrolls.
 */
package com.bridevia.news.ui.fragment.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.base.BaseMvpFragment;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.event.user.UnusedModel;
import com.bridevia.news.view.MeView;
import com.bridevia.news.model.MeEntry;
import com.bridevia.news.presenter.MePresenter;
import com.bridevia.news.tab.TabSwitchEvent;
import com.bridevia.news.ui.activity.CommonProblemActivity;
import com.bridevia.news.ui.activity.CustomerServiceActivity;
import com.bridevia.news.ui.activity.FriendsShipActivity;
import com.bridevia.news.ui.activity.IncomeDetailActivity;
import com.bridevia.news.ui.activity.MyCollectionActivity;
import com.bridevia.news.ui.activity.MyMessageActivity;
import com.bridevia.news.ui.activity.PersonalInformationSettingActivity;
import com.bridevia.news.ui.activity.SystemSettingActivity;
import com.bridevia.news.ui.activity.WithDrawCoinsActivity;
import com.bridevia.news.util.ActivityLauncher;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.util.IntentUtil;
import com.bridevia.news.util.StatusBarUtils;
import com.bridevia.news.util.image.ImageLoader;
import com.bridevia.news.widget.userinfo.InviteCodeDialogFragment;
import com.bridevia.news.widget.userinfo.InviteCodeListener;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的"页面
 */
public class MeFragment extends BaseMvpFragment implements MeView, InviteCodeListener {
    @BindView(R.id.iv_headimg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_reward_coins)
    TextView tvRewardCoins;
    @BindView(R.id.me_commonview)
    View meCommonView;
    @BindView(R.id.ll_income_detail)
    LinearLayout llIncomeDetail;
    @BindView(R.id.ll_friendship)
    LinearLayout llFriendShip;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.tv_total_coins)
    TextView tvTotalCoins;
    @BindView(R.id.tv_today_coins)
    TextView tvTodayCoins;
    @BindView(R.id.tv_my_coins)
    TextView tvMyCoins;
    @BindView(R.id.iv_withdraw_banner)
    ImageView ivWithdrawBanner;
    @BindView(R.id.tv_input_invitecode)
    TextView tvInputInvitecode;
    @BindView(R.id.tv_invitecode)
    TextView tv_invitecode;
    @BindView(R.id.me_scollview)
    NestedScrollView me_scollview;
    @BindView(R.id.view_statusbar)
    View view_statusbar;

    /**
     * Created on the first tap of the invite-code entry and reused for later taps, with this
     * fragment as its listener.
     */
    private InviteCodeDialogFragment inputCodeDialog;

    /**
     * 完成资料领取的铜钱。
     */
    private String perfectDataCoins;
    private boolean isDataLoaded = false;
    /**
     * Kept only as a string because no view shows it. It stays null until the first showMe
     * and is then passed as is to the withdraw and income detail screens.
     */
    private String yesterdayCoins;

    /**
     * Always attaches an empty argument bundle, so no state is passed in at creation.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMe(MeEntry mInfo) {
        tvRewardCoins.setText(mInfo.getPerfect_my_data_goin() + "");
        // Kept as the same text that tvRewardCoins shows, and later handed to the system-setting
        // screen.
        perfectDataCoins = mInfo.getPerfect_my_data_goin() + "";
        ImageLoader.loadImageWithPlaceholder(getActivity(), mInfo.getHead_img(), R.drawable.pic_deafult_user_header, ivHeadImg);
        // Only an exact empty nickname is replaced by the default display name. ChannelInfo below
        // still receives the raw nickname, empty or not.
        tvUserName.setText("".equals(mInfo.getNickname()) ? "星河用户" : mInfo.getNickname());
        // session_id设置为用户nickname
        ChannelInfo.getInstance().setSessionId(mInfo.getNickname());
        // token设置为用户invite_code
        ChannelInfo.getInstance().setToken(mInfo.getInvite_code());

        // TextUtils.isEmpty treats null and "" alike, so both show the unbound notice. Any other
        // value goes through CommonUtils.formatPhone.
        tvPhone.setText(TextUtils.isEmpty(mInfo.getPhone()) ? "暂未绑定手机号" : CommonUtils.formatPhone(mInfo.getPhone()));
        tvMyCoins.setText(mInfo.getMy_goin() + "");
        tvTodayCoins.setText(mInfo.getToday_goin() + "");
        tvTotalCoins.setText(mInfo.getTotal_goin() + "");
        yesterdayCoins = mInfo.getYesterday_goin() + "";

        //邀请码
        tv_invitecode.setText(mInfo.getInvite_code());

        // A value of 2 shows the withdraw banner and hides the invite-code entry. Any other value
        // does the reverse, so the reload after a successful bind swaps them once the server
        // reports 2.
        if (mInfo.getIsHaveTeacher() == 2) {
            //已经填写邀请码
            ivWithdrawBanner.setVisibility(View.VISIBLE);
            tvInputInvitecode.setVisibility(View.GONE);
        } else {
            ivWithdrawBanner.setVisibility(View.GONE);
            tvInputInvitecode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView, so onEventMainThread can fire only while
        // the views exist.
        EventBusUtil.register(this);
        //兼容沉浸式
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        // The placeholder view is sized to the real status bar height, so the content starts below
        // the bar.
        ViewGroup.LayoutParams mLayoutParams = view_statusbar.getLayoutParams();
        mLayoutParams.height = statusBarHeight;//设置当前控件布局的高度
        view_statusbar.setLayoutParams(mLayoutParams);
        // The gray background fades in over the first statusBarHeight pixels of scroll. With a 60
        // px bar, scrollY 30 gives 30*255/60 = 127 in integer math, and scrollY 60 or more gives
        // 255. A negative scrollY leaves alpha at 0.
        me_scollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With a zero height, scrollY 0 would reach the integer division below and throw,
                // so the background is left unchanged.
                if (statusBarHeight <= 0) return;
                float alpha = 0;
                if (scrollY < 0 || scrollY > statusBarHeight) {
                    if (scrollY >= 0) {
                        alpha = 255;
                    }
                } else {
                    alpha = scrollY * 255 / statusBarHeight;
                }
                view_statusbar.setBackgroundColor(Color.argb((int) alpha, 128, 128, 128));
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates so that a subclass can override createMePresenter. The casts to MePresenter
        // elsewhere need the result to be a MePresenter.
        return createMePresenter();
    }

    protected MePresenter createMePresenter() {
        return new MePresenter(this, getActivity());
    }

    @Override
    public void showBindError(String msg) {
        // Shows the given message unchanged, the same way showLoadError does.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, the profile is reloaded and two visit tracking
        // calls are sent. Hiding the tab does nothing.
        if (!hidden) {//变成可见
            ((MePresenter) presenter).loadMe();
            //打点
            MarkDot.markShareLinkDot(1, 0, 0, 2);
            MarkDot.markShareLinkDot(8, 0, 0, 2);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_me_home;
    }

    @Override
    public void showLoadError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The binding class wires all fifteen ids to this method through debouncing listeners, and the
     * switch dispatches on the tapped view's id.
     */
    @OnClick({R.id.ll_my_message, R.id.ll_my_collection, R.id.ll_earn_coins, R.id.ll_withdraw, R.id.ll_income_detail,
            R.id.tv_input_invitecode, R.id.ll_friendship, R.id.ll_questions, R.id.ll_service, R.id.iv_withdraw_banner,
            R.id.ll_system_setting, R.id.ll_invitefriends, R.id.ll_edit, R.id.ll_copy_invitecode, R.id.ll_invitefriends2})
    void clickView(View v) {
        // Declared once before the switch because all case labels share one scope.
        HashMap<String, Object> map;
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_my_message:
                //我的信息
                IntentUtil.startActivity(getActivity(), MyMessageActivity.class);
                break;
            case R.id.ll_my_collection:
                //我的收藏
                IntentUtil.startActivity(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.ll_earn_coins:
                //赚金币: the task tab
                EventBusUtil.post(new TabSwitchEvent(TabSwitchEvent.Tab.SWITCH_TASK));
                break;

            case R.id.ll_friendship:
                //亲密度
                IntentUtil.startActivity(getActivity(), FriendsShipActivity.class);
                break;
            case R.id.ll_copy_invitecode:
                //复制到粘贴板
                if (!TextUtils.isEmpty(tv_invitecode.getText().toString())) {
                    //获取到粘贴板
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个新的文本clip对象
                    ClipData clip = ClipData.newPlainText("text", tv_invitecode.getText().toString());
                    //把clip对象放在粘贴板上
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), "邀请码已经复制到剪切板", Toast.LENGTH_SHORT).show();
                }
                break;

            // The withdraw row and the banner share one handler. The banner itself is visible only
            // when isHaveTeacher is 2.
            case R.id.ll_withdraw:
            case R.id.iv_withdraw_banner:
                //提现
                map = new HashMap<>();
                // Coin values are read back from the TextViews, so they are whatever showMe
                // last wrote. Yesterday's figure comes from the field because no view holds it.
                map.put("current_my_coin", tvMyCoins.getText().toString());
                map.put("yesterday_coin", yesterdayCoins);
                map.put("total_coin", tvTotalCoins.getText().toString());
                IntentUtil.startActivityWithExtras(getActivity(), WithDrawCoinsActivity.class, map);
                break;
            // Sends the same values as the withdraw case plus today's coins. Before the first
            // showMe, the TextViews hold their layout text and yesterday_coin is null.
            case R.id.ll_income_detail:
                //收益明细
                map = new HashMap<>();
                map.put("current_my_coin", tvMyCoins.getText().toString());
                map.put("today_coin", tvTodayCoins.getText().toString());
                map.put("yesterday_coin", yesterdayCoins);
                map.put("total_coin", tvTotalCoins.getText().toString());
                IntentUtil.startActivityWithExtras(getActivity(), IncomeDetailActivity.class, map);
                break;
            case R.id.tv_input_invitecode:
                // 输入邀请码
                MarkDot.markButtonItemDot(7, 1);
                // The lazy instance means later taps show the same dialog object again under the
                // same tag.
                if (inputCodeDialog == null) {
                    inputCodeDialog = new InviteCodeDialogFragment(this);
                }
                inputCodeDialog.show(getFragmentManager(), "InputInviteCodeDialogFragment");
                break;
            case R.id.ll_questions:
                //常见问题
                intent = new Intent(getActivity(), CommonProblemActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_service:
                // 客服中心
                intent = new Intent(getActivity(), CustomerServiceActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_system_setting:
                // 系统设置
                IntentUtil.startActivityWithData(getActivity(), perfectDataCoins, SystemSettingActivity.class);
                break;
            case R.id.ll_invitefriends:
                //邀请好友
                ActivityLauncher.openInviteFriends(getActivity(), 3);
                //打点：点击
                MarkDot.markButtonItemDot(9, 1);
                //进链接数埋点
                MarkDot.markShareLinkDot(1, 0, 0, 1);
                break;
            case R.id.ll_invitefriends2:
                //邀请好友
                ActivityLauncher.openInviteFriends(getActivity(), 5);
                //打点：点击
                MarkDot.markButtonItemDot(8, 1);
                //进链接数埋点
                MarkDot.markShareLinkDot(8, 0, 0, 1);
                break;
            case R.id.ll_edit:
                //编辑个人信息
                IntentUtil.startActivity(getActivity(), PersonalInformationSettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定邀请码成功
     */
    @Override
    public void onFriendBound(String msg) {
        // Shows a fixed success text, then reloads so that showMe can swap the invite-code entry
        // for the withdraw banner.
        Toast.makeText(getActivity(), "绑定好友成功", Toast.LENGTH_SHORT).show();
        ((MePresenter) presenter).loadMe();
    }

    /**
     * The dialog calls this with the entered code. Nothing is checked here; the code goes
     * unchanged to the presenter.
     */
    @Override
    public void onInviteCodeEntered(String inviteCode) {
        ((MePresenter) presenter).bindFriend(inviteCode);
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread whatever thread posted the event. Every
     * UnusedModel post causes a full profile reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnusedModel event) {
        ((MePresenter) presenter).loadMe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initData, so the bus stops calling into the fragment once its
        // views are gone.
        EventBusUtil.unregister(this);
    }
}
