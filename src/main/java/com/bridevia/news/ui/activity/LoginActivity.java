/*
 * Runs the login screen: phone plus SMS-code login, WeChat and Alipay sign-in, opening the
 * registration and agreement screens, and a skip link to the main screen. initData resets the
 * stored session state and asks for permissions. Each click goes through clickViews to a method
 * that checks the input and calls the presenter, which answers through the LoginView callbacks.
 * Every successful path reports the device, fetches the invite code, opens MainActivity and
 * finishes this activity. An EventBus UnusedBean event leads into the same steps after a
 * one-second delay.
 */
package com.bridevia.news.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bridevia.news.R;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl2;
import com.bridevia.news.base.BaseMvpActivity;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.event.UnusedBean;
import com.bridevia.news.model.AuthResult;
import com.bridevia.news.model.MeEntry;
import com.bridevia.news.presenter.LoginPresenter;
import com.bridevia.news.util.CommonUtils;
import com.bridevia.news.util.IntentUtil;
import com.bridevia.news.view.LoginView;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe : 登录页
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.iv_zhifubao_login)
    ImageView ivZhifubaoLogin;
    /**
     * Set by onAlipayAuth just before startAuth reads it, so it is only valid for the Alipay flow
     * that is currently running.
     */
    private String authInfo;

    /**
     * Runs for 60 s and ticks every second. It is started only by onSmsSent, and the label shows
     * the whole seconds left, so 45300 ms remaining shows "45". onFinish re-enables the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText(millisUntilFinished / 1000 + "");
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("");
            tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        //注册
        EventBusUtil.register(this);
        requestPhonePermissions();
        // These run on every entry to this screen, so any stored token, preferences and channel
        // from a previous session are reset before a new login.
        AppPrefs.setAccessToken(this, "");
        AppPrefs.clearAll(this);
        ChannelInfo.getInstance().setChannel("");
    }


    @Override
    public void showAuthError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tv_login, R.id.ll_jump_login,
            R.id.tv_rules, R.id.tv_register,
            R.id.iv_wechat_login, R.id.iv_zhifubao_login,
            R.id.tv_get_code})
    public void clickViews(View view) {
        // Each id handled here matches one listed in @OnClick. Only the skip branch finishes this
        // activity, so returning from the register or rules screen comes back to login.
        if (view.getId() == R.id.tv_login) {
            //登录
            login();
        } else if (view.getId() == R.id.ll_jump_login) {
            //跳过登陆
            IntentUtil.startActivity(this, MainActivity.class);
            finish();
        } else if (view.getId() == R.id.tv_register) {
            // 去注册
            IntentUtil.startActivity(this, PhoneRegisterActivity.class);
        } else if (view.getId() == R.id.tv_get_code) {
            //  获取验证码
            sendSmsCode();
        } else if (view.getId() == R.id.tv_rules) {
            // 用户协议
            IntentUtil.startActivityWithData(this, "示例资讯用户协议", CommonProblemActivity.class);
        } else if (view.getId() == R.id.iv_wechat_login) {
            // 微信登录
            loginWithWechat();
        } else if (view.getId() == R.id.iv_zhifubao_login) {
            //支付宝登录
            presenter.loginWithAlipay();
        }
    }


    /**
     * Both permissions are requested together if either one is missing. The code 1002 links this
     * request to the check in onRequestPermissionsResult.
     */
    private void requestPhonePermissions() {
        //判断是否有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //权限没有授予,申请权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
        }
    }

    /**
     * 支付宝登录
     */
    private void startAuth() {
        // The field is copied into a final local so the background thread keeps the value it
        // started with.
        final String authInfo = this.authInfo;
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                // authV2 blocks, so it runs on its own thread. Its result map goes back to the UI
                // thread through authHandler, tagged with what = 2.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                authHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * 支付宝登录成功后 处理
     */
    @SuppressLint("HandlerLeak")
    private Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // The auth code goes to the presenter, and a successful server login comes
                    // back through onZhifubaoLogin.
                    String authCode = authResult.getAuthCode();
                    presenter.loginWithZhifubao(authCode);
                } else {
                    // 其他状态值则为授权失败
                    Toast.makeText(LoginActivity.this, "", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    /**
     * 微信登录
     */
    private void loginWithWechat() {
        // The WeChat result is not returned to this method. The request only launches WeChat, and
        // if the app is not installed a toast is shown and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "", true);
        api.registerApp("");
        //是否安装微信
        if (api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The WeChat SDK returns the state value unchanged in its response, so the response
            // can be matched to this request.
            req.state = "wechat_sdk_demo";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设备上报
     */
    private void reportDeviceInfo() {
        NetRequest.reportDevice();
    }

    /**
     * 获取验证码
     */
    private void sendSmsCode() {
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }

        if (!CommonUtils.isMobileNumber(mobile)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }
        presenter.sendSmsCode(mobile);
        // The button stays disabled until onSmsSent starts the countdown, or showSmsError turns it
        // back on.
        tvGetCode.setEnabled(false);
    }

    /**
     * 验证码登录
     */
    private void login() {
        String mobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            etSmsCode.requestFocus();
            return;
        }

        if (!CommonUtils.isMobileNumber(mobile)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            return;
        }

        presenter.login(mobile, smsCode);
        // The button stays disabled until showLoginError turns it back on. On success the activity
        // finishes, so it is never re-enabled there.
        tvLogin.setEnabled(false);
    }


    @Override
    public void onAlipayAuth(String authInfo) {
        // The presenter supplies the signed auth string, and startAuth then hands it to the Alipay
        // SDK.
        this.authInfo = authInfo;
        startAuth();
    }

    @Override
    public void onZhifubaoLogin(String token) {
        //设备信息上报
        reportDeviceInfo();
        Toast.makeText(LoginActivity.this, "", Toast.LENGTH_SHORT).show();
        //绑定
        com.fm.openinstall.OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(com.fm.openinstall.model.AppData appData) {
                appData.getChannel();
                String data = appData.getData();

                data = CommonUtils.parseInviteCode(data);
                // A friend relation is bound only when the install data yields a non-empty invite
                // code after parsing.
                if (!TextUtils.isEmpty(data)) {
                    presenter.bindFriendRelation(data);
                }
            }
        });

        saveInviteCode(this);

        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

    /**
     * Fetches the user's profile and stores its invite code in ChannelInfo. Failures and errors
     * are ignored, so the caller goes ahead whether or not the code is saved.
     */
    public void saveInviteCode(Context context) {
        NetRequest.clickMySelf("", new OnNetCallBackImpl2<MeEntry>(context) {
            @Override
            public void onFail2(int code, String msg) {
            }

            public void handleMeEntry(MeEntry meEntry) {
                //保存手机邀请码
                ChannelInfo.getInstance().setToken(meEntry.getInvite_code());
            }

            @Override
            public void onSuccess(MeEntry meEntry) {
                handleMeEntry(meEntry);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Called by the presenter after the phone and SMS-code login succeeds. It re-enables the
     * button first, then starts the shared success steps.
     */
    @Override
    public void onLoginSuccess() {
        //设备信息上报
        reportDeviceInfo();
        tvLogin.setEnabled(true);
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        //绑定openinstall
        com.fm.openinstall.OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(com.fm.openinstall.model.AppData appData) {
                // Logs the channel and raw install data before parsing. Only a non-empty parsed
                // invite code triggers binding.
                String channelCode = appData.getChannel();
                Log.e("vvvvvv", "bindData()---channelCode===" + channelCode);
                String data = appData.getData();
                Log.e("vvvvvv", "bindData()------" + data);
                data = CommonUtils.parseInviteCode(data);
                if (!TextUtils.isEmpty(data)) {
                    presenter.bindFriendRelation(data);
                }
            }
        });

        //非微信登录
        saveInviteCode(this);


        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showZhifubaoError(String msg) {

    }

    @Override
    public void showLoginError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        tvLogin.setEnabled(true);
    }

    /**
     * Re-enables the code button and cancels the countdown, in case it was already running, so the
     * user can request the code again at once.
     */
    @Override
    public void showSmsError(String msg) {
        tvGetCode.setEnabled(true);
        Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
        countDownTimer.cancel();
    }

    @Override
    public void onSmsSent() {
        countDownTimer.start();
        Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
        etSmsCode.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so no later tick touches views after destroy. Unregistering
        // balances the registration in initData.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBusUtil.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1002) {
            // 没有授权结果时也视为授权失败
            if (grantResults.length == 0) {
                Toast.makeText(this, "授权失败,不能正常登陆", Toast.LENGTH_SHORT).show();
                return;
            }
            // A single denied permission is enough to show the failure toast. When every
            // permission is granted nothing else happens, and login is not blocked either way.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    //授权失败
                    Toast.makeText(this, "授权失败,不能正常登陆", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            //授权成功
        }
    }


    /**
     * Delivered on the main thread, so the Handler created here posts to the main looper. The
     * shared success steps run 1000 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLoginStatus(UnusedBean event) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportDeviceInfo();
                saveInviteCode(LoginActivity.this);
                Toast.makeText(LoginActivity.this, "", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }, 1000);

    }

}
