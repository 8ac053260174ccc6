/*
 * Covers reading news: channel tabs from the server, the local store and the defaults; the channel
 * popup; paging, refresh and retry in the news list; the article screen's web view, font, collect
 * and share; the reading ring's coin rounds; and ad and report tracking. Tests call backend paths
 * directly with get, and change the backend's live data through backendData, to check what the app
 * sent or to shorten the reward config, which they always restore. offline and pointAppAtBackend
 * switch the app's hosts between a refused port and the backend. The many static helpers find
 * fragments, lists, rows and texts by walking views, and several are shared with the other job
 * tests.
 */
package com.bridevia.news;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.api.ApiClient;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.ui.activity.AdDetailActivity;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.NewsDetailActivity;
import com.bridevia.news.ui.activity.TaskRecordActivity;
import com.bridevia.news.ui.fragment.home.NewsFragment;
import com.bridevia.news.widget.HeaderFooterAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadingJobsTest extends AppTest {

    /**
     * The five channel names in tab order, as the server answers them and as the offline defaults
     * give them.
     */
    static final List<String> MY_CHANNELS = Arrays.asList("推荐", "热点", "社会", "科技", "财经");

    @Test
    public void channelsComeFromServerAndPopupAddsOne() throws Exception {
        // a fresh install on a phone that has an Android id
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f0c3e9b2d7e41");
        // Stored preferences are cleared before the restart so that App.onCreate starts from a
        // fresh install.
        AppPrefs.clearAll(app());
        startAfresh();
        String phone = newPhone();
        MainActivity main = loginAs(phone);
        Fragment news = home(main, NewsFragment.class);
        waitFor("the channels", () -> tabs(news).size() > 0);
        assertEquals(MY_CHANNELS, tabs(news));

        RecyclerView grid = openChannels(news);
        // Tapping a channel that is not yet added adds it. The close button then dismisses the
        // popup, and the 500 ms idle lets the tab strip update.
        clickText(grid, "体育");
        clickId(grid, R.id.iv_close);
        idle(500);

        List<String> expected = new ArrayList<>(MY_CHANNELS);
        expected.add("体育");
        assertEquals(expected, tabs(news));
        // The server's custom-category answer for this device's uuid must now include the added
        // channel's key, tiyu.
        waitFor("the server to keep the order", () -> get("/article/getCustomCategory?articleType=1&uuid="
                + AppConfig.getInstance().getUuid()).contains("tiyu"));

        // leaving the app saves them; offline, the next start reads them from the database
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // The app goes offline before restarting, so the channels can only come from local
        // storage.
        offline();
        Fragment again = home(skipLogin(), NewsFragment.class);
        waitFor("the stored channels", () -> tabs(again).size() > 0);
        assertEquals(expected, tabs(again));

        // the app started afresh on this device (the login screen cleared the preferences) and
        // logged in again: the server still holds the order
        startAfresh();
        Fragment restarted = home(loginAs(phone), NewsFragment.class);
        waitFor("the server's channels", () -> expected.equals(tabs(restarted)));
    }

    @Test
    public void channelPopupOpensAChannelAndRemovesAnyButThePinnedOne() throws Exception {
        MainActivity main = loginAsNewUser();
        Fragment news = home(main, NewsFragment.class);
        waitFor("the channels", () -> tabs(news).size() > 0);
        RecyclerView grid = openChannels(news);
        // Outside edit mode, tapping a channel closes the popup and shows that channel. 科技 is the
        // fourth name in MY_CHANNELS, so the pager moves to item 3.
        clickText(grid, "科技");
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        assertEquals(3, ((ViewPager) news.getView().findViewById(R.id.viewPager)).getCurrentItem());

        grid = openChannels(news);
        // In edit mode, tapping the pinned first channel removes nothing, while tapping the second
        // channel removes it.
        clickId(grid, R.id.tv_btn_edit);
        clickText(grid, "推荐");
        clickText(grid, "热点");
        clickId(grid, R.id.iv_close);
        List<String> expected = Arrays.asList("推荐", "社会", "科技", "财经");
        assertEquals(expected, tabs(news));
        // The server must stop listing the removed channel's key, redian.
        waitFor("the server to drop it", () -> !get("/article/getCustomCategory?articleType=1&uuid="
                + AppConfig.getInstance().getUuid()).contains("redian"));
    }

    @Test
    public void offlineFreshInstallShowsDefaultChannelsAndNoNetwork() throws Exception {
        // Going offline before the first start means only the built-in channel names can appear.
        offline();
        Fragment news = home(skipLogin(), NewsFragment.class);
        waitFor("the default channels", () -> tabs(news).size() > 0);
        assertEquals(MY_CHANNELS, tabs(news)); // the names in R.array.default_my_channel_news
        // The no-network text is searched from the list's root view, so it counts wherever on
        // screen it shows.
        waitFor("the no-network view", () -> visibleTexts(list(news).getRootView()).contains(app().getString(R.string.msg_no_net)));
    }

    @Test
    public void newsListPagesRefreshesAndShowsEveryRowKind() throws Exception {
        MainActivity main = loginAsNewUser();
        Fragment news = home(main, NewsFragment.class);
        RecyclerView rv = firstPage(news);
        // the pinned article, the 10 newest of the 24 others, one ad; then 10 and an ad, 4 and an ad
        assertEquals(12, rows(rv));
        assertEquals("为您推荐了12条新内容", tip(news));
        // each row tells its article's age: the pinned one is 600 minutes old, the seventh 65 (the
        // minutes the backend has run come on top)
        assertEquals("10小时前", age(rv, 0));
        // The row's own age text is the assertion message, so a failure shows what was actually
        // read.
        assertTrue(age(rv, 6), Integer.parseInt(age(rv, 6).replace("分钟前", "")) >= 65);
        // A very large scroll reaches the list's end and asks for the next page.
        rv.scrollBy(0, 100000);
        waitFor("the second page", () -> rows(rv) == 23);
        rv.scrollBy(0, 100000);
        waitFor("the last page", () -> rows(rv) == 28);
        // After the last page, no footer remains, so rows equals the full item count.
        assertEquals(0, ((HeaderFooterAdapter) rv.getAdapter()).getFooterCount());
        Set<Integer> kinds = new HashSet<>();
        // Collects the view type of every row; the list must hold exactly these six kinds.
        for (int i = 0; i < rows(rv); i++) kinds.add(rv.getAdapter().getItemViewType(i));
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 6, 9, 10)), kinds);

        // Back at the top, a pull refreshes the list. runFrames is used instead of a plain idle
        // because the pull and tip animations keep reposting.
        rv.scrollBy(0, -100000);
        pull(news);
        runFrames("the refresh", () -> app().getString(R.string.already_no_newer_news).equals(tip(news)));
        // Since nothing newer exists, the refresh adds no rows.
        assertEquals(28, rows(rv));
    }

    @Test
    public void olderPageThatFailsOffersARetryInTheFooter() throws Exception {
        RecyclerView rv = firstPage(home(loginAsNewUser(), NewsFragment.class));
        // The first page is already loaded, so only the older page's request fails.
        offline();
        rv.scrollBy(0, 100000);
        waitFor("the footer's retry", () -> find(rv, "加载异常,点击重试") != null);
        // The backend is pointed back before the retry tap, so the retry can succeed and deliver
        // the second page of 23 rows.
        pointAppAtBackend();
        clickText(rv, "加载异常,点击重试");
        waitFor("the second page", () -> rows(rv) == 23);
    }

    @Test
    public void articleShowsBodyAndRelatedListAndItsLinksOpenInApp() throws Exception {
        MainActivity main = loginAsNewUser();
        NewsDetailActivity detail = openRow(firstPage(home(main, NewsFragment.class)), 1);
        // The article that was opened travels as the DATA extra, and its detail URL and code are
        // read from it.
        ArticleBean article = (ArticleBean) detail.getIntent().getSerializableExtra("DATA");
        WebView web = MainWindowJobsTest.findWeb(detail.getWindow().getDecorView());
        // a link tapped within 1.5 s of opening, or one to an apk, stays unopened
        String link = backend.url() + "/page/sponsor";
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A true answer means the web view does not load the link. The last loaded URL is still
        // the article, and no screen starts until the wait below.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals(article.getDetail_url(), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onReceivedError(web, subresource(), null); // one image of the body fails
        finishLoading(web);
        RecyclerView related = detail.findViewById(R.id.recyclerview);
        waitFor("the related list", () -> rows(related) > 1 && visibleTexts(related).contains("相关推荐"));
        // The related list must leave out the article that is open.
        assertFalse(visibleTexts(related).contains(article.getTitle()));
        // Sleeping 1.6 s passes the 1.5 s window, so the next links count as tapped late.
        Thread.sleep(1600);
        assertTrue(client.shouldOverrideUrlLoading(web, backend.url() + "/app.apk"));
        // The apk link is swallowed without starting any screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        // The same sponsor link that was held back earlier now opens in AdDetailActivity.
        assertEquals(link, next(AdDetailActivity.class).getIntent().getStringExtra("DATA"));
    }

    @Test
    public void articleFontSizeIsStoredCollectTogglesAndShareReachesWeChat() throws Exception {
        MainActivity main = loginAsNewUser();
        RecyclerView rv = firstPage(home(main, NewsFragment.class));
        NewsDetailActivity detail = openRow(rv, 1);
        VideoSearchJobsTest.settle(); // its collected state answered before the reader taps collect
        ArticleBean article = (ArticleBean) detail.getIntent().getSerializableExtra("DATA");
        WebView web = MainWindowJobsTest.findWeb(detail.getWindow().getDecorView());
        click(detail, R.id.iv_drawer);
        click(detail, R.id.tv_small);
        // The small-font button makes the page resize itself through a script URL.
        assertEquals("javascript:android.resize(parseInt(getScrollHeight(0.7)))", shadowOf(web).getLastLoadedUrl());
        click(detail, R.id.finish);
        // Closing the drawer leaves text zoom 2 stored.
        assertEquals(2, AppPrefs.getTextZoom(app()));

        View bar = detail.findViewById(R.id.comment_view);
        clickText(bar, "收藏");
        waitFor("collected", () -> find(bar, "已收藏") != null);
        // The server must report the article as collected; data turns the answer's data member
        // into the text "true".
        assertEquals("true", data(get("/Collection/isCollection?code=" + article.getCode())));
        detail.onBackPressed();
        // Reopening the same row checks that the collected state is read back from the server, not
        // kept by the screen.
        NewsDetailActivity reopened = openRow(rv, 1);
        View bar2 = reopened.findViewById(R.id.comment_view);
        waitFor("the collected state on reopening", () -> find(bar2, "已收藏") != null);
        clickText(bar2, "已收藏");
        waitFor("uncollected", () -> find(bar2, "收藏") != null);
        assertEquals("false", data(get("/Collection/isCollection?code=" + article.getCode())));

        clickText(bar2, "分享");
        ShadowLog.clear();
        // The share popup's target is tapped, and the wait looks for the sendReq line the share
        // logs.
        clickText(reopened.findViewById(R.id.share_pop), "朋友圈");
        waitFor("the share to WeChat", () -> ShadowLog.getLogs().toString().contains("sendReq"));
    }

    @Test
    public void readingRingEarnsCoinsEachRoundUpToTheServersLimit() throws Exception {
        JsonObject ring = readRewardConfig();
        // Rounds shrink to 1 and the limit to 2, so two rewarded rounds finish quickly. The
        // finally block restores 30 and 3 on the shared backend data.
        ring.addProperty("circle_time", 1);
        ring.addProperty("valid_time_limit", 2);
        try {
            MainActivity main = loginAsNewUser();
            // The app has the new ring config once the limiter's window for type 1 reads 1.
            waitFor("the ring config", () -> TaskManager.getInstance().getRewardLimiter().getWindow(1) == 1);
            NewsDetailActivity detail = openRow(firstPage(home(main, NewsFragment.class)), 1);
            WebView web = MainWindowJobsTest.findWeb(detail.getWindow().getDecorView());
            finishLoading(web);
            NestedScrollView page = detail.findViewById(R.id.nest_scroll);
            waitFor("two rewarded rounds, then the limit", () -> {
                // Each poll flips the scroll between 0 and 1, so the page keeps seeing reading
                // activity until the toast reports that the limit has been reached.
                page.scrollTo(0, page.getScrollY() == 0 ? 1 : 0);
                return app().getString(R.string.reward_cycle_limit).equals(toast());
            });
            click(detail, R.id.progressRing);
            TaskRecordActivity record = next(TaskRecordActivity.class);
            // The record screen shows 20 as today's reading reward after the two allowed rounds.
            waitFor("today's reading reward", () -> "20".equals(text(record, R.id.tv_reward)));
            click(record, R.id.tv_target);
            assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        } finally {
            ring.addProperty("circle_time", 30);
            ring.addProperty("valid_time_limit", 3);
        }
    }

    @Test
    public void readingRingAsksAGuestToLogIn() throws Exception {
        JsonObject ring = readRewardConfig();
        ring.addProperty("circle_time", 1);
        try {
            MainActivity main = skipLogin();
            // A guest still gets the shortened round, and when it ends the ring asks them to log
            // in instead of rewarding them.
            waitFor("the ring config", () -> TaskManager.getInstance().getRewardLimiter().getWindow(1) == 1);
            NewsDetailActivity detail = openRow(firstPage(home(main, NewsFragment.class)), 1);
            finishLoading(MainWindowJobsTest.findWeb(detail.getWindow().getDecorView()));
            waitFor("a round", () -> app().getString(R.string.reward_after_login).equals(toast()));
        } finally {
            ring.addProperty("circle_time", 30);
        }
    }

    @Test
    public void adsAreTrackedAndReportsReachTheReportHost() throws Exception {
        // Reports are counted before the test so that reportsSince ignores those of earlier tests.
        int before = backend.reports().size();
        MainActivity main = loginAsNewUser();
        RecyclerView rv = firstPage(home(main, NewsFragment.class));
        int ad = 0;
        while (rv.getAdapter().getItemViewType(ad) < 4 || rv.getAdapter().getItemViewType(ad) > 10) ad++;
        rv.scrollToPosition(ad);
        // Scrolling the row into view must send a report containing &type=1; tapping it must send
        // one containing &type=2.
        waitFor("the ad impression", () -> reportsSince(before).toString().contains("&type=1"));
        click(rv, ad);
        assertEquals(backend.url() + "/page/ad", next(AdDetailActivity.class).getIntent().getStringExtra("DATA"));
        waitFor("the ad click", () -> reportsSince(before).toString().contains("&type=2"));
        click(rv, ad); // a second tap opens the ad again but is not tracked again
        next(AdDetailActivity.class);
        NewsDetailActivity detail = openRow(rv, 1);
        String code = ((ArticleBean) detail.getIntent().getSerializableExtra("DATA")).getCode();
        // Opening an article must add its click report, the device report and the /sa/in2 report,
        // in any order.
        waitFor("the read report, the device report and the dots", () -> reportsSince(before).toString().contains("/report/click?code=" + code)
                && reportsSince(before).contains("/report/device") && reportsSince(before).contains("/sa/in2"));
        List<String> reports = reportsSince(before);
        // Counts &type=2 by splitting. For "a&type=2b", split gives two pieces, meaning one match.
        // The list's text ends in "]", so no trailing empty piece is dropped.
        assertEquals(1, reports.toString().split("&type=2").length - 1);
        // The open report must be the first one sent after the count was taken.
        assertTrue(reports.toString(), reports.get(0).startsWith("/report/open?osType=1&uuid="));
    }

    // ------------------------------------------------------------------ helpers

    static MainActivity skipLogin() {
        // Skips login from the login screen and returns the main window that follows.
        click(startToLogin(), R.id.ll_jump_login);
        return next(MainActivity.class);
    }

    /** The app's process started again: App.onCreate, with the backend as the setting names it. */
    void startAfresh() throws Exception {
        // The backend is pointed to and singletons are reset before onCreate, so the restarted app
        // builds its state against the backend and not against earlier tests.
        pointAppAtBackend();
        freshSingletons();
        app().onCreate();
    }

    /** Points the app at a closed port: every call fails as with no network. */
    static void offline() throws Exception {
        int port;
        // Port 0 gives a free port, and the try block closes its socket at once, so nothing opened
        // here listens on it afterwards.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("news.api.host", "http://127.0.0.1:" + port);
        // The report host gets a trailing slash while the API host does not; each keeps the shape
        // it is used in.
        System.setProperty("news.report.host", "http://127.0.0.1:" + port + "/");
        // The cached Retrofit field is cleared along with the host properties.
        ApiClient.mRetrofit = null;
    }

    static RecyclerView openChannels(Fragment home) {
        home.getView().findViewById(R.id.iv_more_new_container).performClick();
        // Idling 500 ms lets the channel popup open before the latest popup is read.
        idle(500);
        return shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
    }

    static RecyclerView firstPage(Fragment home) {
        // The first page is ready once tabs exist, the current page's list exists and it holds at
        // least one row.
        waitFor("the first page", () -> tabs(home).size() > 0 && list(home) != null && rows(list(home)) > 0);
        return list(home);
    }

    static int rows(RecyclerView rv) {
        // Footer rows are not counted. With 13 items, one of them a footer, rows gives 12.
        return rv.getAdapter().getItemCount() - ((HeaderFooterAdapter) rv.getAdapter()).getFooterCount();
    }

    /** The age a row shows, read with the row on screen. */
    static String age(RecyclerView rv, int position) {
        // Scrolling and idling first lays the row out, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        rv.scrollToPosition(position);
        idle(0);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_time)).getText().toString();
    }

    static String tip(Fragment home) {
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        // The page is taken from the adapter's getItem at the current index, and its view must
        // already exist for the tip text to be read.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return ((TextView) page.getView().findViewById(R.id.tv_new_load)).getText().toString();
    }

    /** Taps a row a moment after the last tap, as a person does (the list drops taps within 0.5 s). */
    static void click(RecyclerView rv, int position) throws InterruptedException {
        // Sleeping 600 ms is longer than the list's 0.5 s tap guard, so back-to-back calls are
        // never dropped.
        Thread.sleep(600);
        rv.scrollToPosition(position);
        idle(0);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    static NewsDetailActivity openRow(RecyclerView rv, int position) throws InterruptedException {
        click(rv, position);
        return next(NewsDetailActivity.class);
    }

    /** A finger pulling the list down from its top. */
    static void pull(Fragment home) {
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        View ptr = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.ptr_layout);
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        // The finger goes down at y 10, moves 30 px every 16 ms for 20 steps to y 610 (10 + 20 ×
        // 30), and lifts at 400 ms, after the last move at 320 ms.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 30, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 610, 0));
    }

    /**
     * Runs the main looper one task at a time, the clock moving 10 ms a task as frames do, until the
     * condition holds and two seconds more: the pull and tip animations post themselves again at
     * once, which a plain idle would run without end.
     */
    static void runFrames(String what, Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        // After the condition first holds, 200 more tasks run at 10 ms each, moving the clock by 2
        // s; the limit of 15 s is measured in wall time.
        int after = 200;
        while (after > 0) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // When the looper is idle, the thread sleeps 1 ms instead of spinning, while the
            // shadow clock still moves forward.
            if (!looper.isIdle()) looper.runOneTask();
            else Thread.sleep(1);
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            // Once after drops below 200, the short circuit stops calling the condition, so it is
            // checked only until it first holds.
            if (after < 200 || condition.call()) after--;
        }
    }

    /** The web view reports the page it was given as loaded. */
    static void finishLoading(WebView web) {
        // Reports the last loaded URL as finished through the web view's own client, as a real
        // load would, then idles so the client's follow-up work runs.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        idle(0);
    }

    /** The request of one of a page's images or scripts, not of the page itself. */
    static WebResourceRequest subresource() {
        // Every method of the proxy answers false, so isForMainFrame reports false and the request
        // reads as one for an image or script.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
    }

    static List<String> reportsSince(int before) {
        List<String> all = backend.reports();
        // subList is a view from before to the current end; a before larger than the list size
        // throws.
        return all.subList(before, all.size());
    }

    /** The backend replacement's reading-ring config for news (circle_time, valid_time_limit). */
    static JsonObject readRewardConfig() throws Exception {
        // Returns the live object for news, type 1, so addProperty on it changes what the backend
        // answers.
        return backendData().getAsJsonObject("readReward").getAsJsonObject("1");
    }

    /** The data the running backend replacement answers from; a change to it shows in its answers. */
    static JsonObject backendData() throws Exception {
        // getDeclaredField sees only fields declared on the exact class, so content and data must
        // be declared on the runtime classes themselves.
        Field f = backend.getClass().getDeclaredField("content");
        f.setAccessible(true);
        Object content = f.get(backend);
        Field d = content.getClass().getDeclaredField("data");
        d.setAccessible(true);
        return (JsonObject) d.get(content);
    }

    static String data(String answer) {
        // Parses the answer and returns its data member as JSON text: a boolean becomes true or
        // false without quotes, while a string keeps its quotes.
        return new JsonParser().parse(answer).getAsJsonObject().get("data").toString();
    }

    static <F extends Fragment> F home(FragmentActivity a, Class<F> cls) {
        // Returns the first fragment of the given class in the activity's support manager, or
        // fails the test if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static List<String> tabs(Fragment home) {
        // The tab strip's visible texts, in order, are the channel names.
        return visibleTexts(home.getView().findViewById(R.id.tab));
    }

    /** The list of the channel page the home tab shows. */
    static RecyclerView list(Fragment home) {
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.recyclerview);
    }

    /** Taps a text: the touch goes to the text, or the nearest clickable view holding it. */
    static void clickText(View root, String text) {
        // If the text is not found, the failure lists every visible text under the root.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + visibleTexts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(0);
    }

    static void clickId(View root, int id) {
        root.findViewById(id).performClick();
        idle(0);
    }

    static View find(View v, String text) {
        // Matches only an exact, whole text, searching depth-first in child order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A GET to the backend replacement as the signed-in app makes it. */
    static String get(String path) throws Exception {
        URLConnection c = new URL(backend.url() + path).openConnection();
        // Sends the stored access token in the Access-token header, as the signed-in app does.
        c.setRequestProperty("Access-token", AppPrefs.getAccessToken(app()));
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the whole body one token, so next returns all of it; an empty
            // body throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
