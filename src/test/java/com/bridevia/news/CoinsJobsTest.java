/*
 * Drives the app's coin features through its screens against the test backend: task lists, daily
 * sign-in, invite sharing, income detail and withdrawals. Each test logs in, moves between tabs
 * and screens by clicking, then polls with waitFor until the UI or a backend answer shows the
 * expected state, because network answers arrive asynchronously. The helpers at the end find task
 * rows by their title text and count coin toasts by their custom view. They also read the Me tab's
 * coin total and send raw HTTP requests with the user's access token. Those requests set up or
 * check server state that the UI would otherwise need a second device for.
 */
package com.bridevia.news;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.ui.activity.AdDetailActivity;
import com.bridevia.news.ui.activity.FriendsShipActivity;
import com.bridevia.news.ui.activity.InViteFriendsEarnMoneyActivity;
import com.bridevia.news.ui.activity.IncomeDetailActivity;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.SearchNewsActivity;
import com.bridevia.news.ui.activity.WithDrawCoinsActivity;
import com.bridevia.news.ui.activity.WithDrawRecordActivity;
import com.bridevia.news.ui.activity.ZhiFuBaoSettingActivity;
import com.bridevia.news.util.ShareImageUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19-J23: tasks, daily sign-in, invitations, income and withdrawals, from the app's start. */
public class CoinsJobsTest extends AppTest {

    /**
     * A new user starts with three newcomer tasks, shown as 0/3. Once claimed, the reading task
     * leaves the list, so the counter drops to 0/2 instead of rising to 1/3.
     */
    @Test
    public void readingTaskCountsReadingTimeAndPaysItsReward() {
        MainActivity main = taskTab(loginAsNewUser());
        assertEquals("0/3", text(main, R.id.new_recycle, "新手任务", R.id.tv_num));
        rowButton(main, R.id.new_recycle, "首次阅读新闻").performClick();
        // Fragment 0 is the news page, and it becoming visible shows that the task's button
        // switched tabs.
        waitFor("the news tab", () -> !main.getSupportFragmentManager().getFragments().get(0).isHidden());
        // Thirty ticks of type 1 count thirty seconds of reading, which is enough for the task's
        // button to turn claimable.
        for (int second = 0; second < 30; second++) {
            TaskManager.getInstance().onTick(1); // what the reading ring calls once a second of reading
        }
        // The test returns to the task tab so the row's button text can be read again.
        click(main, R.id.rb_task_home);
        waitFor("the claim button", () -> "可领取".equals(rowButton(main, R.id.new_recycle, "首次阅读新闻").getText().toString()));
        rowButton(main, R.id.new_recycle, "首次阅读新闻").performClick();
        // This counts every toast shown so far, so exactly one +100 toast proves the reward was
        // paid once.
        waitFor("the coin toast", () -> coinToasts("+100") == 1);
        waitFor("the claimed task to leave the list", () -> "0/2".equals(text(main, R.id.new_recycle, "新手任务", R.id.tv_num)));
    }

    /**
     * A first sign-in pays 10 coins and shows a 1-day streak. The popup's ad button opens the ad
     * page, and after it the server total goes from 10 to 20.
     */
    @Test
    public void dailySignInShowsTheStreakAndTheAdDoublesTheReward() {
        MainActivity main = taskTab(loginAsNewUser());
        waitFor("the sign-in button", () -> main.findViewById(R.id.btn_signin).isEnabled());
        click(main, R.id.btn_signin);
        waitFor("the success popup", () -> popup() != null && popup().isShowing());
        View pop = popup().getContentView();
        assertEquals("签到成功,获得10金币", ((TextView) pop.findViewById(R.id.tv_sign_reward)).getText().toString());
        waitFor("the streak", () -> "1天".equals(text(main, R.id.tv_sign_day)));
        assertEquals("10", text(main, R.id.tv_sign_day_coins));
        // After a successful sign-in the button stays disabled.
        assertFalse(main.findViewById(R.id.btn_signin).isEnabled());
        pop.findViewById(R.id.btn_click_ad).performClick();
        // The ad screen gets the page address, resolved against the backend's base URL, as the
        // DATA extra.
        assertEquals(backend.url() + "/page/ad", next(AdDetailActivity.class).getIntent().getStringExtra("DATA"));
        String token = AppPrefs.getAccessToken(main);
        // This checks the server's own total with the same token. It matches my_goin followed by a
        // comma or closing brace, so a value like 200 or 2000 would not pass.
        waitFor("the doubled reward", () -> call("GET", "/user/clickMySelf", token, null).matches("(?s).*\"my_goin\":20[,}].*"));
        // myCoins waits for "20", so the Me tab must agree with the server.
        assertEquals("20", myCoins(main, "20"));
    }

    /**
     * The ad used by the sign-in popup is set to open in a browser with an empty link. Clicking it
     * must only close the popup, because with activity checks on, an intent no app handles would
     * throw.
     */
    @Test
    public void signInAdForTheBrowserWithoutALinkOpensNothingAndCloses() throws Exception {
        JsonObject ad = ReadingJobsTest.backendData().getAsJsonArray("ads").get(3).getAsJsonObject(); // sign1
        // Interaction type 2 is the browser case that this test checks.
        ad.addProperty("interactionType", 2);
        ad.addProperty("clickUrl", "");
        // The backend's shared ad data is changed in place, so the finally block restores type 1
        // and the /page/ad link for the other tests.
        try {
            MainActivity main = taskTab(loginAsNewUser());
            shadowOf(app()).checkActivities(true); // as on a phone: an intent no app takes throws
            waitFor("the sign-in button", () -> main.findViewById(R.id.btn_signin).isEnabled());
            click(main, R.id.btn_signin);
            waitFor("the success popup", () -> popup() != null && popup().isShowing());
            popup().getContentView().findViewById(R.id.btn_click_ad).performClick();
            // The popup is closed even though nothing was opened.
            assertFalse(popup().isShowing());
        } finally {
            ad.addProperty("interactionType", 1);
            ad.addProperty("clickUrl", "/page/ad");
        }
    }

    /**
     * 25000 coins show as 2.5 yuan earned, so 10000 coins make one yuan; the withdraw test's 15000
     * coins likewise show about 1.5.
     */
    @Test
    public void incomeDetailListsTheEarningsAndSharesTheShowOffPoster() {
        String phone = newPhone();
        MainActivity main = loginAs(phone);
        backend.addCoins(phone, 25000);
        myCoins(main, "25000");
        click(main, R.id.ll_income_detail);
        IncomeDetailActivity income = next(IncomeDetailActivity.class);
        assertEquals("累计赚了2.5元,炫耀一下", text(income, R.id.tv_total_earn_money));
        // The backend's credit appears as a single system-reward row of +25000.
        waitFor("the income row", () -> texts(income.findViewById(R.id.recyclerview), R.id.tv_coins).equals(Arrays.asList("+25000")));
        assertEquals(Arrays.asList("系统奖励"), texts(income.findViewById(R.id.recyclerview), R.id.tv_title));
        click(income, R.id.tv_total_earn_money);
        // The share popup offers four targets. The first loads the show-off poster page with
        // source type 4 and channel type 1.
        GridView items = popup().getContentView().findViewById(R.id.gv_item_pop);
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间"), texts(items, R.id.tv_item_gv_st));
        items.performItemClick(items.getChildAt(0), 0, 0);
        assertEquals("https://dl.poster.example/static/incPos.html?share_source_type=4&share_channel_type=1",
                shadowOf((WebView) income.findViewById(R.id.wb_view)).getLastLoadedUrl());
        click(income, R.id.tv_go_withdraw);
        // The withdraw screen receives the balance as a string extra named total_coin.
        assertEquals("25000", next(WithDrawCoinsActivity.class).getIntent().getStringExtra("total_coin"));
    }

    /**
     * With 15000 coins, the first withdraw click, made with no account bound, opens the binding
     * screen. Once bound, 1 yuan (10000 coins) is withdrawn, leaving 5000.
     */
    @Test
    public void withdrawToAlipayAfterBindingItThenSeeTheRecord() {
        String phone = newPhone();
        MainActivity main = loginAs(phone);
        backend.addCoins(phone, 15000);
        myCoins(main, "15000");
        click(main, R.id.ll_withdraw);
        WithDrawCoinsActivity withdraw = next(WithDrawCoinsActivity.class);
        assertEquals("约1.5元", text(withdraw, R.id.tv_coins2_money));
        // rl_zhifubao picks the account type that the binding screen below belongs to.
        click(withdraw, R.id.rl_zhifubao);
        click(withdraw, R.id.tv_withdraw); // 1 yuan is chosen from the start
        ZhiFuBaoSettingActivity alipay = next(ZhiFuBaoSettingActivity.class);
        type(alipay, R.id.et_zhifubao_account, "reader@example.cn");
        type(alipay, R.id.et_zhifubao_accountname, "张三");
        click(alipay, R.id.tv_save_zhifubao);
        // The binding screen finishes once the save has been accepted.
        waitFor("the binding", () -> alipay.isFinishing());
        click(withdraw, R.id.tv_withdraw);
        // A successful withdrawal closes the withdraw screen.
        waitFor("the withdrawal", () -> withdraw.isFinishing());
        assertEquals("提现成功", toast());
        assertEquals("5000", myCoins(main, "5000"));
        click(main, R.id.ll_withdraw);
        // The withdraw screen's subtitle opens the record list.
        click(next(WithDrawCoinsActivity.class), R.id.tv_sub_title);
        WithDrawRecordActivity records = next(WithDrawRecordActivity.class);
        ViewGroup rows = records.findViewById(R.id.rv_records);
        waitFor("the record", () -> texts(rows, R.id.tv_coins).equals(Arrays.asList("1元")));
        assertEquals(Arrays.asList("提现成功"), texts(rows, R.id.tv_status));
        assertEquals(Arrays.asList("支付宝"), texts(rows, R.id.tv_title));
        // After a single withdrawal of 1 yuan, the record header shows 1.
        assertEquals("1", text(records, R.id.tv_withdraw_money));
    }

    @Test
    public void inviteFriendsSharesTheLinkAndThePosterAndListsTheFriendWhoJoined() throws Exception {
        MainActivity main = loginAsNewUser();
        click(main, R.id.rb_me_home);
        // The invite code arrives from the server later, so the test waits for it to be non-empty
        // before reading it.
        waitFor("my invite code", () -> text(main, R.id.tv_invitecode).length() > 0);
        String code = text(main, R.id.tv_invitecode);
        click(main, R.id.ll_invitefriends);
        InViteFriendsEarnMoneyActivity invite = next(InViteFriendsEarnMoneyActivity.class);
        // The page's WebView is the first child of the web_view container, so it is reached by
        // index.
        WebView web = (WebView) ((ViewGroup) invite.findViewById(R.id.web_view)).getChildAt(0);
        shadowOf(web).getWebViewClient().onReceivedError(web, ReadingJobsTest.subresource(), null); // one image of the page fails
        // A failed subresource leaves the no-network view hidden.
        assertEquals(View.GONE, invite.findViewById(R.id.no_network).getVisibility());
        // This takes the JavaScript bridge registered under the name android and calls its showPop
        // through reflection, the same way the page's share button reaches it.
        Object page = shadowOf(web).getJavascriptInterface("android");
        Method showPop = page.getClass().getMethod("showPop");
        // setAccessible lets invoke succeed even when the bridge's own class is not public.
        showPop.setAccessible(true);
        showPop.invoke(page); // the invite page's share button
        // The popup is read only after the main thread has had a turn to show it.
        idle(0);
        GridView items = popup().getContentView().findViewById(R.id.gv_item_pop);
        // The invite popup adds copy-link and SMS to the four share targets.
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "复制链接", "短信"), texts(items, R.id.tv_item_gv_st));
        // Item 4 copies the share sentence, followed by the invite address carrying this user's
        // code, to the clipboard.
        items.performItemClick(items.getChildAt(4), 4, 4);
        waitFor("the copied link", () -> ShadowToast.showedToast("链接已经复制到剪切板"));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我在示例资讯看新闻赚金币，填我的邀请码一起领红包" + backend.url() + "/page/invite?inviteCode=" + code,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        showPop.invoke(page);
        idle(0);
        // Item 2 first checks that its app is installed. None is installed here, so it only shows
        // a toast.
        items.performItemClick(items.getChildAt(2), 2, 2);
        waitFor("the QQ check", () -> ShadowToast.showedToast("请先安装QQ"));
        showPop.invoke(page);
        idle(0);
        // Item 0 loads the invite poster page, source type 1, into the share WebView.
        items.performItemClick(items.getChildAt(0), 0, 0);
        assertEquals("https://dl.example/static/shaPos.html?share_source_type=1&share_channel_type=1",
                shadowOf((WebView) invite.findViewById(R.id.wb_view)).getLastLoadedUrl());
        // The invite screen is closed so the friend list can be opened from the Me tab.
        invite.finish();
        // A second user signs up with this code through direct backend calls.
        friendJoinsWith(code);
        click(main, R.id.ll_friendship);
        FriendsShipActivity friends = next(FriendsShipActivity.class);
        // The friend who joined appears as one row showing 500.
        waitFor("the friend", () -> texts(friends.findViewById(R.id.rv_friends), R.id.tv_friend_coins1).equals(Arrays.asList("500")));
    }

    /**
     * Task buttons open a screen, toast that a needed app is missing, or open the binding screen.
     * Binding pays that task's 200 coins and removes it from the newcomer list, taking the counter
     * from 0/3 to 0/2.
     */
    @Test
    public void tasksThatOpenAScreenOrShareAndTheAlipayTaskPaysWhenBound() {
        MainActivity main = taskTab(loginAsNewUser());
        rowButton(main, R.id.day_recycle, "搜索领红包").performClick();
        next(SearchNewsActivity.class);
        rowButton(main, R.id.day_recycle, "微信群邀请好友").performClick();
        waitFor("the WeChat check", () -> ShadowToast.showedToast("请先安装微信"));
        rowButton(main, R.id.new_recycle, "绑定支付宝").performClick();
        ZhiFuBaoSettingActivity alipay = next(ZhiFuBaoSettingActivity.class);
        // The form checks the account first and then the name; each empty field is refused with
        // its own toast.
        click(alipay, R.id.tv_save_zhifubao);
        assertEquals("请输入支付宝账号", toast());
        type(alipay, R.id.et_zhifubao_account, "reader@example.cn");
        click(alipay, R.id.tv_save_zhifubao);
        assertEquals("请输入支付宝姓名", toast());
        type(alipay, R.id.et_zhifubao_accountname, "张三");
        click(alipay, R.id.tv_save_zhifubao);
        // The coin toast appears only after both fields are filled and saved.
        waitFor("the task's coin toast", () -> coinToasts("+200") == 1);
        waitFor("the paid task to leave the list", () -> "0/2".equals(text(main, R.id.new_recycle, "新手任务", R.id.tv_num)));
    }

    /**
     * The share image is built with a background address the backend lacks, and the listener must
     * receive an IOException rather than a bitmap.
     */
    @Test
    public void theInviteShareImageTellsWhenItsBackgroundFailsToLoad() {
        MainActivity main = taskTab(loginAsNewUser());
        // The AtomicReference carries the listener's result from whichever thread calls it back to
        // the polling test.
        AtomicReference<Object> answer = new AtomicReference<>();
        // made as the task tab makes it, with a background the server does not have
        ShareImageUtil.createShareImage(main, backend.url() + "/gone.png", backend.url() + "/page/invite",
                new ShareImageUtil.ShareImageListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        answer.set(bitmap);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        answer.set(e);
                    }
                });
        waitFor("the share image's answer", () -> answer.get() != null);
        // The answer's text is used as the assertion message, so a bitmap or a different error
        // shows up in the failure.
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof IOException);
    }

    /**
     * Two quick clicks on the claim button send two claims. The second is refused with the
     * already-claimed toast, and the balance stays at 100.
     */
    @Test
    public void aRewardClaimedTwiceIsPaidOnce() {
        MainActivity main = taskTab(loginAsNewUser());
        rowButton(main, R.id.new_recycle, "首次观看视频").performClick();
        // Fragment 1 is the video page, which the video task switches to.
        waitFor("the video tab", () -> !main.getSupportFragmentManager().getFragments().get(1).isHidden());
        for (int second = 0; second < 30; second++) {
            // Ticks of type 2 count watching time, as type 1 counts reading.
            TaskManager.getInstance().onTick(2);
        }
        click(main, R.id.rb_task_home);
        waitFor("the claim button", () -> "可领取".equals(rowButton(main, R.id.new_recycle, "首次观看视频").getText().toString()));
        rowButton(main, R.id.new_recycle, "首次观看视频").performClick();
        rowButton(main, R.id.new_recycle, "首次观看视频").performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("任务已领取奖励"));
        assertEquals("100", myCoins(main, "100"));
    }

    /**
     * The server already has today's sign-in from the direct call, so the app's click is refused.
     * The button stays enabled because no successful answer came back.
     */
    @Test
    public void signingInAgainTheSameDayIsRefused() throws Exception {
        MainActivity main = taskTab(loginAsNewUser());
        waitFor("the sign-in button", () -> main.findViewById(R.id.btn_signin).isEnabled());
        call("POST", "/signIn/signIn", AppPrefs.getAccessToken(main), ""); // signed in meanwhile on another device
        click(main, R.id.btn_signin);
        waitFor("the refusal", () -> ShadowToast.showedToast("今日已签到"));
        assertTrue(main.findViewById(R.id.btn_signin).isEnabled());
    }

    /**
     * 40000 coins offer six amounts. The second one, 5 yuan, costs 50000 coins, which is more than
     * the balance.
     */
    @Test
    public void withdrawNeedsAnAmountTheCoinsForItAndABoundAccount() {
        String phone = newPhone();
        MainActivity main = loginAs(phone);
        backend.addCoins(phone, 40000);
        myCoins(main, "40000");
        click(main, R.id.ll_withdraw);
        WithDrawCoinsActivity withdraw = next(WithDrawCoinsActivity.class);
        ViewGroup choices = withdraw.findViewById(R.id.rv_choices);
        assertEquals(Arrays.asList("1元", "5元", "10元", "20元", "50元", "100元"), texts(choices, R.id.tv_money));
        assertEquals("兑换50000金币", texts(choices, R.id.tv_coins).get(1));
        choices.getChildAt(0).findViewById(R.id.rl_choice).performClick(); // takes the first choice back
        click(withdraw, R.id.tv_withdraw);
        // With no amount selected, the withdraw click is refused before any account is checked.
        assertEquals("请选择提现金额", toast());
        // Choosing 5 yuan is refused because the 40000-coin balance is too low.
        choices.getChildAt(1).findViewById(R.id.rl_choice).performClick();
        click(withdraw, R.id.tv_withdraw);
        waitFor("too few coins", () -> ShadowToast.showedToast("提现金额不足"));
        // 1 yuan is within the balance. Without rl_zhifubao chosen, the other account type needs
        // an app that is not installed.
        choices.getChildAt(0).findViewById(R.id.rl_choice).performClick();
        click(withdraw, R.id.tv_withdraw);
        waitFor("the WeChat binding", () -> ShadowToast.showedToast("用户未安装微信"));
    }

    /**
     * The daily reading task pays its +30 by itself, with no claim click, and then starts another
     * round, so two rounds pay 60 in total.
     */
    @Test
    public void aDailyReadingTaskPaysByItselfAndQueuesItsNextRound() {
        MainActivity main = taskTab(loginAsNewUser());
        rowButton(main, R.id.day_recycle, "每日阅读").performClick();
        waitFor("the news tab", () -> !main.getSupportFragmentManager().getFragments().get(0).isHidden());
        for (int round = 1; round <= 2; round++) {
            // This is a final copy of round for the lambda, since round itself changes in the
            // loop.
            int paid = round;
            // Each poll adds one tick, so the wait runs as long as the round needs without the
            // test knowing its length.
            waitFor("round " + round, () -> { // reading goes on, a tick a second, until the round is paid
                TaskManager.getInstance().onTick(1);
                return coinToasts("+30") == paid;
            });
        }
        assertEquals("60", myCoins(main, "60"));
    }

    /**
     * Credits of 1 through 21 coins sum to 231 (21 × 22 / 2). The list loads 20 rows per page, so
     * the second page brings the 21st row and a third request finds nothing more.
     */
    @Test
    public void incomeDetailLoadsTheNextPageAndSaysWhenThereIsNoMore() {
        String phone = newPhone();
        MainActivity main = loginAs(phone);
        for (int coins = 1; coins <= 21; coins++) {
            backend.addCoins(phone, coins);
        }
        myCoins(main, "231");
        click(main, R.id.ll_income_detail);
        RecyclerView list = next(IncomeDetailActivity.class).findViewById(R.id.recyclerview);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        // Scrolling to the last loaded row asks for the next page.
        list.scrollToPosition(19);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        waitFor("the end of the list", () -> ShadowToast.showedToast("没有更多数据了"));
        assertEquals(21, list.getAdapter().getItemCount());
    }

    /**
     * Builds 21 friends and 21 withdrawals of 10000 coins each (210000 coins in all) through
     * direct calls, then checks that each list recovers from a failed second page.
     */
    @Test
    public void friendsAndWithdrawRecordsLoadTheFailedPageWhenAskedAgain() throws Exception {
        String phone = newPhone();
        MainActivity main = loginAs(phone);
        String token = AppPrefs.getAccessToken(main);
        click(main, R.id.rb_me_home);
        waitFor("my invite code", () -> text(main, R.id.tv_invitecode).length() > 0);
        backend.addCoins(phone, 210000);
        // The account is bound directly, before the withdraw requests, so they have a destination.
        call("POST", "/user/bindAlipay", token, "alipay_account=reader@example.cn&realname=张三");
        for (int i = 0; i < 21; i++) {
            // The code is read from the Me tab, which the earlier wait made sure already shows it.
            friendJoinsWith(text(main, R.id.tv_invitecode));
            call("POST", "/order/withDrwal", token, "gold_goin=10000&termini_type=2");
        }
        click(main, R.id.ll_friendship);
        nextPageFailsThenComes(next(FriendsShipActivity.class).findViewById(R.id.rv_friends));
        click(main, R.id.ll_withdraw);
        click(next(WithDrawCoinsActivity.class), R.id.tv_sub_title);
        nextPageFailsThenComes(next(WithDrawRecordActivity.class).findViewById(R.id.rv_records));
    }

    /** A list of 21 rows, 20 a page: its second page fails with no network, then, scrolled to again, comes. */
    private void nextPageFailsThenComes(RecyclerView list) throws Exception {
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        // The app is cut off from the backend so that the next-page request fails.
        ReadingJobsTest.offline();
        // Any toast shown after this count marks the failed load, whatever its text.
        int toasts = ShadowToast.shownToastCount();
        list.scrollToPosition(19);
        waitFor("the failure", () -> ShadowToast.shownToastCount() > toasts);
        // The app is pointed back at the backend before the retry.
        pointAppAtBackend();
        // Scrolling away, letting the list settle and scrolling back makes it ask for the failed
        // page again.
        list.scrollToPosition(0);
        idle(100);
        list.scrollToPosition(19);
        // Either answer ends the wait, so a list that never retried fails on the count below
        // rather than timing out.
        waitFor("an answer", () -> list.getAdapter().getItemCount() == 21 || ShadowToast.showedToast("没有更多数据了"));
        assertEquals(21, list.getAdapter().getItemCount());
    }

    /** How many task coin toasts showed these coins. */
    private static int coinToasts(String coins) {
        int shown = 0;
        for (Toast toast : shadowOf(app()).getShownToasts()) {
            // Plain-text toasts have no custom view, and other custom toasts lack tv_coin_num, so
            // both kinds are skipped.
            TextView coin = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_coin_num);
            if (coin != null && coins.equals(coin.getText().toString())) shown++;
        }
        return shown;
    }

    /** A friend, on another phone, signs up and enters this invite code. */
    private static void friendJoinsWith(String code) throws Exception {
        String phone = newPhone();
        // Requests an SMS code, reads that code from the backend and logs in. The token is then
        // taken from the login answer to bind the invite code.
        call("GET", "/common/sendCode?mobile=" + phone, null, null);
        String login = call("POST", "/login/login", null, "phone=" + phone + "&verificate_code=" + backend.smsCode(phone));
        // The regex keeps the word characters inside "data":"…", which is the new user's token,
        // and uses it as the Access-token of the bind call.
        call("GET", "/user/bindFriendRelationship?parentInviteCode=" + code, login.replaceAll(".*\"data\":\"(\\w+)\".*", "$1"), null);
    }

    /**
     * Sends one raw request with the token in the Access-token header. Any non-null form, even an
     * empty one, is written as a body, which is how the sign-in POST is made. An error status
     * makes getInputStream throw.
     */
    static String call(String method, String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Access-token", token);
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body; an empty body throws.
            return in.useDelimiter("\\A").next();
        }
    }

    /** The Me tab, once it shows this many coins. */
    private static String myCoins(MainActivity main, String expected) {
        click(main, R.id.rb_me_home);
        // Waits for the exact value, so the returned text always equals expected; a wrong total
        // fails by timeout.
        waitFor("my coins " + expected, () -> expected.equals(text(main, R.id.tv_my_coins)));
        return text(main, R.id.tv_my_coins);
    }

    private static PopupWindow popup() {
        // Only the popup shown most recently anywhere in the app is returned.
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** The texts of this view id in each child of the list, in order. */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only children the list has laid out are read, and each one must hold a TextView with
        // this id or the cast fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static MainActivity taskTab(MainActivity main) {
        click(main, R.id.rb_task_home);
        // More than one row in both lists means both task lists have loaded from the server.
        waitFor("the task lists", () -> ((RecyclerView) main.findViewById(R.id.day_recycle)).getAdapter().getItemCount() > 1
                && ((RecyclerView) main.findViewById(R.id.new_recycle)).getAdapter().getItemCount() > 1);
        return main;
    }

    /** The row of the list whose title is the given one. */
    private static View row(MainActivity main, int listId, String title) {
        RecyclerView list = main.findViewById(listId);
        // Only rows currently attached are searched, so a row scrolled off screen is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static TextView rowButton(MainActivity main, int listId, String title) {
        // tv_btn is the row's action button, whose text shows states such as claimable.
        return row(main, listId, title).findViewById(R.id.tv_btn);
    }

    private static String text(MainActivity main, int listId, String title, int id) {
        return ((TextView) row(main, listId, title).findViewById(id)).getText().toString();
    }
}
