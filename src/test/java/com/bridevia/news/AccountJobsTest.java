/*
 * Drives the account journeys end to end through real screens against the backend: starting with
 * and without a token, phone and WeChat login, registering, password reset, logout and a refused
 * token. The backend's report log is shared by the whole run, so each test reads it only from its
 * own starting count. The later tests cover the forced update, the splash ad and how its timing
 * interacts with the token check, and how bad input is refused.
 */
package com.bridevia.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.ui.activity.AdDetailActivity;
import com.bridevia.news.ui.activity.CommonProblemActivity;
import com.bridevia.news.ui.activity.ForgetPasswordActivity;
import com.bridevia.news.ui.activity.LoginActivity;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.PhoneRegisterActivity;
import com.bridevia.news.ui.activity.SplashActivity;
import com.bridevia.news.ui.activity.SystemSettingActivity;
import com.bridevia.news.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTest {

    /**
     * A test records the size first and looks only at what came after. For example, before 12 with
     * size 15 gives the last three reports.
     */
    private static List<String> reportsSince(int before) {
        List<String> all = backend.reports();
        return all.subList(before, all.size());
    }

    /** Asks for an SMS code on a screen whose code button has this id and fills it in. */
    private static void smsCode(Activity screen, int button, String phone) {
        type(screen, R.id.et_phone, phone);
        click(screen, button);
        // The code exists only once the backend has handled the request, so the field cannot be
        // filled before this wait.
        waitFor("the SMS code", () -> backend.smsCode(phone) != null);
        type(screen, R.id.et_sms_code, backend.smsCode(phone));
    }

    // ---------------------------------------------------------------- one test a job

    @Test
    public void startWithStoredTokenShowsSplashAdAndOpensMain() {
        // before is taken ahead of the login, so the reports counted below cover the start that
        // led to login as well as this second start.
        int before = backend.reports().size();
        String token = AppPrefs.getAccessToken(loginAsNewUser());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = next(MainActivity.class);
        assertEquals(token, AppPrefs.getAccessToken(main));
        // The image, its show track and both open reports arrive asynchronously, so they are
        // awaited together.
        waitFor("the splash ad shown and tracked, both opens reported", () -> ((ImageView) splash.findViewById(R.id.image)).getDrawable() != null
                && reportsSince(before).contains("/track?ad=splash1&type=1")
                && reportsSince(before).stream().filter(r -> r.startsWith("/report/open?")).count() == 2);
    }

    @Test
    public void phoneLoginStoresTokenAndOpensMain() {
        int before = backend.reports().size();
        MainActivity main = loginAsNewUser();
        String token = AppPrefs.getAccessToken(main);
        assertFalse(token.isEmpty());
        // Login keeps the token in two places, preferences and ChannelInfo's channel, and the two
        // must match.
        assertEquals(token, ChannelInfo.getInstance().getChannel());
        waitFor("the device report and the invite code", () -> reportsSince(before).contains("/report/device")
                && ChannelInfo.getInstance().getToken() != null);
        // The invite code is six upper-case letters or digits.
        assertTrue(ChannelInfo.getInstance().getToken().matches("[A-Z0-9]{6}"));
    }

    /** Alipay's SDK runs offline here, as on a phone without Alipay: the auth fails and login stays. */
    @Test
    public void wechatReportsNotInstalledAndAlipayRunsItsAuth() {
        LoginActivity login = startToLogin();
        click(login, R.id.iv_wechat_login);
        // The test device has no WeChat installed, so the tap only shows a toast.
        assertEquals("用户未安装微信", toast());
        // Counting toasts, rather than reading the latest text, still detects an answer whose text
        // is empty.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.iv_zhifubao_login);
        waitFor("the auth's answer", () -> ShadowToast.shownToastCount() > toasts);
        // The offline auth answers with an empty message, and no token is stored.
        assertEquals("", toast());
        assertEquals("", AppPrefs.getAccessToken(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void skipLoginOpensMainWithoutTokenAndAgreementOpens() {
        LoginActivity login = startToLogin();
        click(login, R.id.tv_rules);
        CommonProblemActivity rules = next(CommonProblemActivity.class);
        assertTrue(visibleTexts(rules.getWindow().getDecorView()).contains("示例资讯用户协议"));
        click(login, R.id.ll_jump_login);
        MainActivity main = next(MainActivity.class);
        assertEquals("", AppPrefs.getAccessToken(main));
        // Without a token, the task tab sends the user back to login and closes main.
        click(main, R.id.rb_task_home);
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerWithPhonePasswordAndCode() {
        LoginActivity login = startToLogin();
        click(login, R.id.tv_register);
        PhoneRegisterActivity register = next(PhoneRegisterActivity.class);
        String phone = newPhone();
        smsCode(register, R.id.tv_get_sms_code, phone);
        // The password is derived from the phone, so the check below can predict it.
        type(register, R.id.et_password, "pw" + phone);
        click(register, R.id.tv_register);
        waitFor("the account", () -> ("pw" + phone).equals(backend.password(phone)));
    }

    @Test
    public void resetForgottenPassword() {
        String phone = newPhone();
        // The account must exist first, so the phone logs in once, and then the reset screen is
        // launched directly with an empty intent.
        loginAs(phone);
        ForgetPasswordActivity reset = launch(ForgetPasswordActivity.class, new Intent());
        smsCode(reset, R.id.tv_get_sms_code, phone);
        type(reset, R.id.et_password, "new" + phone);
        click(reset, R.id.tv_reset_password);
        waitFor("the new password", () -> ("new" + phone).equals(backend.password(phone)));
    }

    /** Also the start's refused-token branch: the logged-out token sends the next start to login. */
    @Test
    public void logoutFromSettingsClearsSessionAndOpensLogin() {
        MainActivity main = loginAsNewUser();
        String token = AppPrefs.getAccessToken(main);
        click(main, R.id.rb_me_home);
        click(main, R.id.ll_system_setting);
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        click(settings, R.id.tv_logout);
        next(LoginActivity.class);
        assertEquals("", AppPrefs.getAccessToken(main));
        assertEquals("", ChannelInfo.getInstance().getChannel());
        // Restoring the logged-out token makes the next start present a token the server refuses,
        // so the start must go to login, not to main.
        AppPrefs.setAccessToken(main, token);
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(LoginActivity.class);
    }

    // ---------------------------------------------------------------- the rules these jobs rest on

    @Test
    public void startStopsAtForcedUpdateAndGoesOnPastOptional() {
        try {
            // A second argument of 1 must block the start at the dialog, while the 2 used below
            // lets it go on to login.
            backend.setLatestVersion("2", 1);
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Five seconds of looper time pass, yet the dialog is still showing and no screen has
            // started.
            idle(5000);
            assertTrue(dialog.isShowing());
            assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("v2"));
            assertNull(shadowOf(app()).getNextStartedActivity());
            backend.setLatestVersion("3", 2);
            startToLogin();
        } finally {
            // Clearing the version in finally stops a failed assert from leaving the update active
            // for later tests.
            backend.setLatestVersion(null, 0);
        }
    }

    @Test
    public void tappingSplashAdOpensItsPageThenMain() {
        int before = backend.reports().size();
        loginAsNewUser();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The second /report/device since before, which follows the one from logging in, marks
        // this start's token check as answered.
        waitFor("the token check", () -> Collections.frequency(reportsSince(before), "/report/device") == 2);
        click(splash.get(), R.id.image);
        next(AdDetailActivity.class);
        waitFor("the click track", () -> reportsSince(before).contains("/track?ad=splash1&type=2"));
        // Pausing and resuming stands for coming back from the ad page, and only then does the
        // splash move on to main.
        splash.pause().resume();
        next(MainActivity.class);
    }

    /** The ad tapped while the token check is on its way: back before its answer or after, main opens once. */
    @Test
    public void splashAdTappedBeforeTheTokenCheckAnswersOpensMainOnce() {
        int before = backend.reports().size();
        loginAsNewUser();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // Holding this request keeps the token check unanswered while the ad is tapped.
        backend.hold("/common/validateToken");
        try {
            splash.setup();
            waitFor("the splash ad", () -> reportsSince(before).contains("/track?ad=splash1&type=1"));
            click(splash.get(), R.id.image);
            next(AdDetailActivity.class);
            splash.pause().resume(); // back before the check has answered
            idle(1000);
            // With the check still open, returning to the splash must not start main.
            assertNull(shadowOf(app()).getNextStartedActivity());
            click(splash.get(), R.id.image);
            next(AdDetailActivity.class);
            splash.pause(); // away while it answers
        } finally {
            // Releasing the hold in finally lets the held request answer even if an assert failed.
            backend.hold(null);
        }
        waitFor("the token check", () -> Collections.frequency(reportsSince(before), "/report/device") == 2);
        splash.resume();
        next(MainActivity.class);
        idle(5000);
        // After the answer, main starts once on resume, and five more seconds bring no second
        // start.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** WeChat's answer, sent as WeChat sends it through its SDK, reaches WXEntryActivity and logs in. */
    @Test
    public void wechatAnswerLogsInThroughWXEntryActivity() {
        startToLogin();
        // Builds the auth answer with the login state and sends it through the SDK's own
        // messaging, so it arrives as a real intent.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx" + newPhone();
        resp.state = "wechat_sdk_demo";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(app(), args));
        next(WXEntryActivity.class);
        MainActivity main = next(MainActivity.class);
        assertFalse(AppPrefs.getAccessToken(main).isEmpty());
        assertEquals(AppPrefs.getAccessToken(main), ChannelInfo.getInstance().getChannel());
    }

    @Test
    public void badPhoneIsRefusedAndWrongCodeGetsServerMessage() {
        LoginActivity login = startToLogin();
        click(login, R.id.tv_get_code);
        assertEquals("请输入手机号", toast());
        // Seven digits are refused by the screen itself, so the backend never issues a code for
        // that number.
        type(login, R.id.et_phone, "1390000");
        click(login, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", toast());
        assertNull(backend.smsCode("1390000"));
        String phone = newPhone();
        smsCode(login, R.id.tv_get_code, phone);
        waitFor("the code's answer", () -> "验证码发送成功".equals(toast()));
        // The x prefix makes the code wrong while keeping the right digits in it.
        type(login, R.id.et_sms_code, "x" + backend.smsCode(phone));
        click(login, R.id.tv_login);
        waitFor("the server's message", () -> ErrorCode.ERROR_VERIFICATION.msg().equals(toast()));
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("", AppPrefs.getAccessToken(login));
    }

    @Test
    public void tokenServerRefusesClearsSessionAndOpensLogin() {
        MainActivity main = loginAsNewUser();
        // Putting a refused token in both stores mimics a session the server no longer accepts.
        AppPrefs.setAccessToken(main, "refused");
        ChannelInfo.getInstance().setChannel("refused");
        // The me tab's request carries that token, and the refusal must clear both stores, close
        // main and open login.
        click(main, R.id.rb_me_home);
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", AppPrefs.getAccessToken(main));
        assertEquals("", ChannelInfo.getInstance().getChannel());
    }
}
