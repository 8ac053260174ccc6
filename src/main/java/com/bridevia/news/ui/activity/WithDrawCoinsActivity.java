/*
 * Lets the user pick a withdrawal amount from six fixed options and a payout channel, then asks
 * WithdrawPresenter to make the withdrawal. Coin balances arrive as intent extras; they are shown
 * on screen and passed on to the record screen opened from the subtitle. The presenter answers
 * through showWithdrawn, which shows a toast, posts an event and closes the screen. It can also
 * answer through showWithdrawError, which, depending on the error code, starts WeChat
 * authorization, opens the payment account setup screen, reports a pending review, or shows a
 * message.
 */
package com.bridevia.news.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridevia.news.R;
import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.base.BasePresenter;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.event.user.UnusedModel;
import com.bridevia.news.model.WithdrawEntry;
import com.bridevia.news.presenter.WithdrawPresenter;
import com.bridevia.news.ui.adapter.WithdrawChoiceAdapter;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.util.IntentUtil;
import com.bridevia.news.view.WithdrawView;
import com.bridevia.news.widget.CommonTitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithDrawCoinsActivity extends BaseMvpActivity implements WithdrawView, CommonTitleBarView.OnCloseListener {
    @BindView(R.id.titlebar)
    CommonTitleBarView titlebar;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_check_wechat)
    ImageView ivCheckWechat;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_check_zfb)
    ImageView ivCheckZfb;
    @BindView(R.id.rv_choices)
    RecyclerView rvChoices;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_account_coins)
    TextView tvAccountCoins;
    @BindView(R.id.tv_coins2_money)
    TextView tvCoins2Money;

    private String currentCoins;
    private String totalCoins;
    private String yesterdayCoins;
    private WithdrawChoiceAdapter adapter;
    private List<WithdrawEntry> withdrawEntries;
    /**
     * Set to 1 when the rl_wechat row is chosen and 2 for rl_zhifubao; it is sent as the channel
     * argument of withDraw.
     */
    private int selectedChannel = 1;//默认微信提现

    {
        // Created in an instance initializer so the list exists before initData fills it and hands
        // it to the adapter.
        withdrawEntries = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw_coins;
    }

    @OnClick({R.id.tv_withdraw, R.id.tv_sub_title, R.id.rl_wechat, R.id.rl_zhifubao})
    void clickViews(View view) {
        if (view.getId() == R.id.tv_withdraw) {
            // -1 from the adapter means no amount is selected, so nothing is sent.
            if (adapter.getSelectedPosition() == -1) {
                Toast.makeText(this, "请选择提现金额", Toast.LENGTH_SHORT).show();
            } else {
                // Converts the entry's money value to coins by multiplying by 10000; the 5 option
                // gives 50000, which matches the string stored with it.
                int money = withdrawEntries.get(adapter.getSelectedPosition()).getMoney() * 10000;

                ((WithdrawPresenter) presenter).withDraw(money, selectedChannel);
            }
        } else if (view.getId() == R.id.tv_sub_title) {
            // Forwards the three coin values read from the intent to the record screen as extras.
            HashMap<String, Object> params = new HashMap<>();
            params.put("current_my_coins", currentCoins);
            params.put("total_coins", totalCoins);
            params.put("yesterday_goin", yesterdayCoins);
            IntentUtil.startActivityWithExtras(this, WithDrawRecordActivity.class, params);
        } else if (view.getId() == R.id.rl_wechat) {
            // Updates the look of both rows before storing the channel, so the visible choice and
            // selectedChannel agree.
            updateChannelSelection(1);
            selectedChannel = 1;
        } else if (view.getId() == R.id.rl_zhifubao) {
            updateChannelSelection(2);
            selectedChannel = 2;
        }
    }

    /**
     * Exactly one row is highlighted: 1 selects the first row, and any other value selects the
     * second.
     */
    private void updateChannelSelection(int channel) {
        if (channel == 1) {
            rlWechat.setBackgroundResource(R.drawable.bg_withdraw_coins);
            ivCheckWechat.setVisibility(View.VISIBLE);
            rlZhifubao.setBackgroundResource(R.drawable.bg_withdraw_coins_unselect);
            ivCheckZfb.setVisibility(View.GONE);
        } else {
            rlWechat.setBackgroundResource(R.drawable.bg_withdraw_coins_unselect);
            ivCheckWechat.setVisibility(View.GONE);
            rlZhifubao.setBackgroundResource(R.drawable.bg_withdraw_coins);
            ivCheckZfb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        titlebar.setCommonTitleBarTitle("我要提现");
        titlebar.setOnCloseListener(this);
        titlebar.setCommonTitleBarSubTitle("提现记录");
        currentCoins = getIntent().getStringExtra("current_my_coin");
        tvAccountCoins.setText(currentCoins);
        // Shows the estimated money value of the current balance, as computed by
        // CommonUtils.coinsToMoney.
        tvCoins2Money.setText("约" + CommonUtils.coinsToMoney(currentCoins) + "元");
        totalCoins = getIntent().getStringExtra("total_coin");
        yesterdayCoins = getIntent().getStringExtra("yesterday_coin");
        rvChoices.setLayoutManager(new GridLayoutManager(this, 3));
        // The options are added before the adapter is built, so its first render already shows all
        // six.
        loadWithdrawOptions();
        adapter = new WithdrawChoiceAdapter(this, withdrawEntries);
        rvChoices.setAdapter(adapter);
    }

    private void loadWithdrawOptions() {
        // Each entry holds an amount, its coin count as text, and a flag that is true only for the
        // first entry.
        withdrawEntries.add(new WithdrawEntry(1, "10000", true));
        withdrawEntries.add(new WithdrawEntry(5, "50000", false));
        withdrawEntries.add(new WithdrawEntry(10, "100000", false));
        withdrawEntries.add(new WithdrawEntry(20, "200000", false));
        withdrawEntries.add(new WithdrawEntry(50, "500000", false));
        withdrawEntries.add(new WithdrawEntry(100, "1000000", false));
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected WithdrawPresenter newPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void showWithdrawError(int code, String msg) {
        // Each known error code gets its own response; any other code just shows the server's
        // message.
        if (code == ErrorCode.NO_WEIXIN.code()) {
            //提示绑定微信
            launchWechatAuth();
        } else if (code == ErrorCode.NO_ALIPAY.code()) {
            //提示绑定支付宝
            Intent intent = new Intent(this, ZhiFuBaoSettingActivity.class);
            // Opens the account setup screen for a result, using request code 100.
            startActivityForResult(intent, 100);
        } else if (code == ErrorCode.WITHDRAW_COIN_NEED_CHECK.code()) {
            //需要审核 直接退出
            Toast.makeText(this, "订单提交成功", Toast.LENGTH_SHORT).show();
            // A withdrawal awaiting review is treated as submitted, so the screen closes after the
            // toast.
            finish();
        } else if (code == ErrorCode.WITHDRAW_COIN_NOCOINS.code()) {
            //提示余额不够
            Toast.makeText(this, "提现金额不足", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers the app with the WeChat SDK and, if WeChat is installed, sends an authorization
     * request for the user-info scope; otherwise it shows a toast.
     */
    private void launchWechatAuth() {
        IWXAPI iwxapi;
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        if (iwxapi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_wxAuth";
            iwxapi.sendReq(req); // 发送授权请求
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void showWithdrawn(String data) {
        Toast.makeText(this, "提现成功", Toast.LENGTH_SHORT).show();
        // Posting UnusedModel signals the success through the event bus before the screen closes.
        EventBusUtil.post(new UnusedModel());
        finish();
    }
}
