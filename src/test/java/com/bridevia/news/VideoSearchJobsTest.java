/*
 * Runs four user journeys end to end against the test backend: video playback, comments, search,
 * and the user's collection. Each one starts from a freshly signed-in user. The expected answers
 * are read from the backend's own news-data.json through data(), so the assertions follow whatever
 * that file holds. The helpers act on what is actually on screen: tap finds shown text and climbs
 * to a clickable ancestor, and list picks the visible RecyclerView, skipping pager pages that are
 * off screen. Waiting is done through waitFor and idle, plus real sleeps where the app measures
 * wall-clock time. failNextPage and scrollToNoMore take a list through a failed page load and then
 * back to its end.
 */
package com.bridevia.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridevia.backend.NewsBackend;
import com.bridevia.news.ads.db.RecordStore;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.ui.activity.AdDetailActivity;
import com.bridevia.news.ui.activity.CommentActivity;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.MyCollectionActivity;
import com.bridevia.news.ui.activity.MyMessageActivity;
import com.bridevia.news.ui.activity.NewsDetailActivity;
import com.bridevia.news.ui.activity.SearchNewActivity;
import com.bridevia.news.ui.activity.SearchNewsActivity;
import com.bridevia.news.ui.activity.SearchNewsDetailActivity;
import com.bridevia.news.ui.activity.VideoDetailActiivty;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 videos, J16 comments, J17 search, J18 my collection, each from the app's start. */
public class VideoSearchJobsTest extends AppTest {

    @Test
    public void videoTabPlaysAVideoWithItsRelatedListCollectShareAndReward() {
        MainActivity main = loginAsNewUser();
        // data sorts by "ago" ascending, so index 0 is the newest video, which is the one in row 0
        // of the video tab opened next.
        List<JsonObject> videos = data(a -> a.get("cat").getAsString().startsWith("v_"));
        JsonObject first = videos.get(0);
        VideoDetailActiivty video = openVideo(main, 0);
        assertEquals(first.get("title").getAsString(), video.getPlayer().getTitleTextView().getText().toString());
        ImageView start = (ImageView) video.getPlayer().findViewById(R.id.start);
        // The start button showing the pause image means the player is already playing.
        assertEquals(R.drawable.pic_buton_video_pause, shadowOf(start.getDrawable()).getCreatedFromResId());

        // The Robolectric WebView never finishes loading on its own, so the page is reported as
        // finished before waiting on the related list.
        pageLoads(video);
        List<String> related = new ArrayList<>();
        for (JsonObject v : videos) {
            // Related means every other video with the same cat. The identity check `v != first`
            // works because both come from the same list.
            if (v != first && v.get("cat").equals(first.get("cat"))) {
                related.add(v.get("title").getAsString());
            }
        }
        waitFor("the related videos", () -> texts(video).containsAll(related));

        tap(video, "收藏");
        waitFor("collected", () -> texts(video).contains("已收藏"));
        tap(video, "分享");
        idle(500);
        assertTrue(texts(video).containsAll(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间")));
        tap(video, "微信");
        idle(500);
        // Choosing a share target closes the share sheet, so its labels are gone from the screen.
        assertFalse(texts(video).contains("微信"));

        // Watching a round of the reward ring (real time) earns the video reward.
        String reward = "+" + data().getAsJsonObject("readReward").getAsJsonObject("2").get("gold").getAsInt();
        // This waits on real time, up to 90 s, because the reward ring runs on the clock rather
        // than on the looper. The reward is the gold of readReward entry "2", for example "+10"
        // for a gold of 10.
        runFor(90000, () -> texts(video).contains(reward));
        assertTrue(texts(video).contains(reward));
    }

    @Test
    public void videoInItsSmallWindowPlaysOnWhenTheViewerLeavesAndReturns() {
        VideoDetailActiivty video = openVideo(loginAsNewUser(), 0);
        // The small window is opened at 320×180 and kept; its cover must stay hidden after a pause
        // and resume, meaning playback carried on.
        View small = video.getPlayer().showSmallVideo(new Point(320, 180), false, false);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(video);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(video);
        assertEquals(View.GONE, small.findViewById(R.id.cover).getVisibility());
    }

    @Test
    public void commentsAreReadPageByPagePostedAndListedAsMine() throws Exception {
        MainActivity main = loginAsNewUser();
        VideoDetailActiivty video = openVideo(main, 0);
        String title = video.getPlayer().getTitleTextView().getText().toString();
        tap(video, "评论");
        CommentActivity comments = next(CommentActivity.class);
        // Posts 21 comments, one more than the first page holds; each waits until it is listed.
        for (int i = 1; i <= 21; i++) {
            post(comments, "评论" + i);
        }
        // One row besides the comments, so 20 comments are listed; the oldest, 评论1, only arrives
        // with the next page, as the assertions below show.
        assertEquals(20 + 1, list(comments).getAdapter().getItemCount());
        // A next page that failed is asked for again, not skipped.
        failNextPage(comments, () -> {
            answersLand();
            return true;
        });
        readToEnd(comments);
        // All 21 comments plus the same extra row: the failed page was asked for again, not
        // skipped.
        assertEquals(21 + 1, list(comments).getAdapter().getItemCount());
        assertTrue(texts(comments).contains("评论1"));
        comments.finish();
        video.finish();

        click(main, R.id.rb_me_home);
        click(main, R.id.ll_my_message);
        MyMessageActivity messages = next(MyMessageActivity.class);
        tap(messages, "我的评论");
        // The comments tab must list the newest comment together with the video it was posted on.
        waitFor("my comments", () -> texts(messages).containsAll(Arrays.asList("评论21", title)));
        failNextPage(messages, () -> "网络连接错误,请检查网络".equals(toast()));
        scrollToNoMore(messages);
        // This list has no extra row, so its count is exactly the 21 comments.
        assertEquals(21, list(messages).getAdapter().getItemCount());
    }

    @Test
    public void searchShowsHotSearchesPagesResultsKeepsHistoryAndPaysTheRedPacket() {
        MainActivity main = loginAsNewUser();
        // A non-empty red-packet count shows the main screen's first answers have arrived before
        // search is opened.
        waitFor("the red-packet count", () -> !text(main, R.id.tv_hb_count).isEmpty());
        click(main, R.id.tv_to_search);
        // The controller is kept so the screen can be paused and resumed later, which makes it
        // re-read its history and packet count.
        ActivityController<SearchNewsActivity> screen = nextScreen(SearchNewsActivity.class);
        SearchNewsActivity search = screen.get();
        JsonObject packet = data().getAsJsonObject("sponsoredSearch");
        waitFor("the hot searches", () -> texts(search).contains(packet.get("titles").getAsString()));
        int packets = Integer.parseInt(text(search, R.id.tv_hongbao_num));

        type(search, R.id.et_search, "的");
        // Tapping R.id.cancel runs the search and starts the results screen.
        click(search, R.id.cancel);
        SearchNewsDetailActivity results = next(SearchNewsDetailActivity.class);
        // 10 results of the first page plus one extra row.
        assertEquals(10 + 1, rows(results, 10 + 1).getAdapter().getItemCount());
        readToEnd(results);
        // After reading to the end, the rows must be every article whose title or text contains
        // the keyword, in the backend's newest-first order.
        assertEquals(titles(data(a -> has(a, "的"))), titles(list(results)));
        results.finish();

        // The resume shows the history, which now holds exactly the keyword just searched.
        screen.pause().resume();
        assertEquals(Arrays.asList("的"), visibleTexts(search.findViewById(R.id.histroy_layout)));
        tap(search, packet.get("titles").getAsString());
        String ad = next(AdDetailActivity.class).getIntent().getStringExtra("DATA");
        assertTrue(ad.endsWith(packet.get("url").getAsString()));
        // Opening the sponsored search pays task class 4's gold, shown in a coin toast.
        waitFor("the coin toast", () -> coinToast().contains("+" + task(4).get("gold").getAsInt()));
        screen.pause().resume();
        // One red packet has been spent, so the count is one lower after the next resume.
        assertEquals(String.valueOf(packets - 1), text(search, R.id.tv_hongbao_num));

        // the other search screen (nothing starts it) shows the same history; a tap searches it
        SearchNewActivity other = launch(SearchNewActivity.class, new Intent(app(), SearchNewActivity.class));
        RecyclerView grid = other.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("的"), visibleTexts(grid));
        tap(other, "的");
        assertEquals("的", text(other, R.id.et_search));
        assertEquals(10 + 1, rows(other, 10 + 1).getAdapter().getItemCount());
        other.onBackPressed();
        click(other, R.id.clear);
        assertEquals(0, grid.getAdapter().getItemCount());
        // Clearing on one screen empties the shared RecordStore, not only that screen's grid.
        assertTrue(RecordStore.getSearchHistory().isEmpty());

        click(search, R.id.clear);
        assertFalse(search.findViewById(R.id.ll_histroy_layout).isShown());
        assertTrue(RecordStore.getSearchHistory().isEmpty());
    }

    @Test
    public void myCollectionListsNewsAndVideosRemovesAndOpensThem() {
        MainActivity main = loginAsNewUser();
        // Row 1 of the home list is taken as the news article to collect.
        String news = rowTitle(main, 1).getText().toString();
        NewsDetailActivity article = openRow(main, 1, NewsDetailActivity.class);
        tap(article, "收藏");
        waitFor("news collected", () -> texts(article).contains("已收藏"));
        article.finish();
        VideoDetailActiivty video = openVideo(main, 0);
        String videoTitle = video.getPlayer().getTitleTextView().getText().toString();
        tap(video, "收藏");
        waitFor("video collected", () -> texts(video).contains("已收藏"));
        video.finish();

        click(main, R.id.rb_me_home);
        click(main, R.id.ll_my_collection);
        MyCollectionActivity collection = next(MyCollectionActivity.class);
        waitFor("the news tab", () -> visibleTexts(list(collection)).contains(news));
        // Taps the first shown delete, which is the only collected news row.
        tap(collection, "删除");
        waitFor("removed", () -> "取消收藏成功".equals(toast()));
        assertFalse(visibleTexts(list(collection)).contains(news));
        // With its only row removed, the news tab shows its empty message.
        assertTrue(texts(collection).contains("还没有收藏内容"));

        tap(collection, "视频");
        waitFor("the video tab", () -> visibleTexts(list(collection)).contains(videoTitle));
        tap(collection, videoTitle);
        VideoDetailActiivty opened = next(VideoDetailActiivty.class);
        assertEquals(videoTitle, opened.getPlayer().getTitleTextView().getText().toString());
        waitFor("shown as collected", () -> texts(opened).contains("已收藏"));
    }

    @Test
    public void myCollectionAsksAgainForANextPageThatFailed() throws Exception {
        MainActivity main = loginAsNewUser();
        // Every non-video article is collected through the server, more than one page's worth, so
        // the list needs further pages.
        List<JsonObject> news = data(a -> !a.get("cat").getAsString().startsWith("v_"));
        for (JsonObject a : news) {
            collect(a);
        }
        click(main, R.id.rb_me_home);
        click(main, R.id.ll_my_collection);
        MyCollectionActivity collection = next(MyCollectionActivity.class);
        // Waits for a first page of 20 before forcing the next page to fail.
        rows(collection, 20);
        failNextPage(collection, () -> "网络连接错误,请检查网络".equals(toast()));
        scrollToNoMore(collection);
        // Every collected article ends up listed once, with nothing skipped or doubled by the
        // retried page.
        assertEquals(news.size(), list(collection).getAdapter().getItemCount());
    }

    @Test
    public void aCollectionRowThatShowedAPinnedArticleShowsTheNextOnesSource() throws Exception {
        MainActivity main = loginAsNewUser();
        // n_rd3 is collected first and the first article with a "top" field second. The delete
        // below removes the pinned one and leaves n_rd3.
        JsonObject text = data(a -> a.get("code").getAsString().equals("n_rd3")).get(0);
        collect(text);
        collect(data(a -> a.has("top")).get(0));
        click(main, R.id.rb_me_home);
        click(main, R.id.ll_my_collection);
        MyCollectionActivity collection = next(MyCollectionActivity.class);
        rows(collection, 2);
        tap(collection, "删除");
        waitFor("the pinned one removed", () -> "取消收藏成功".equals(toast()));
        // The remaining row must show n_rd3's source, and not a value left over from the pinned
        // article it displayed before.
        assertTrue(visibleTexts(rows(collection, 1)).contains(text.get("source").getAsString()));
    }

    // ------------------------------------------------------------------ helpers

    /** Collects an article for the user signed in, as a call to the server from elsewhere would. */
    static void collect(JsonObject article) throws Exception {
        // Goes straight to the server with the app's channel and no body, so the app learns of the
        // collection only when it next loads the list.
        CoinsJobsTest.call("POST", "/Collection/collection?code=" + article.get("code").getAsString(),
                ChannelInfo.getInstance().getChannel(), null);
    }

    /**
     * Scrolls to the list's end with the server out of reach until the page it asks for has failed;
     * then the server is back and the list a little up from its end.
     */
    void failNextPage(Activity activity, Callable<Boolean> failed) throws Exception {
        ReadingJobsTest.offline();
        // rows(activity, 1) makes sure the list is laid out before a very long scroll reaches its
        // end and asks for the next page while offline.
        rows(activity, 1).scrollBy(0, 100000);
        waitFor("the failed page", failed);
        // The server is reachable again. The list is then moved 100 px up, so that reaching the
        // end again asks for the page once more.
        pointAppAtBackend();
        list(activity).scrollBy(0, -100);
    }

    /** Scrolls away from and back to the list's end until the app says there is no more. */
    static void scrollToNoMore(Activity activity) {
        waitFor("no more data", () -> {
            // Scrolling happens only when no layout is pending, so each scroll acts on rows that
            // are laid out. The up-then-down move re-crosses the end, which triggers the next
            // load, until the no-more toast shows.
            if (!list(activity).isLayoutRequested()) {
                list(activity).scrollBy(0, -50);
                list(activity).scrollBy(0, 100000);
            }
            return "没有更多数据了".equals(toast());
        });
    }

    static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps the shown text starting with this, where a finger would: its nearest view that takes taps. */
    static void tap(Activity activity, String text) {
        View view = shown(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " on screen", view);
        // Climbs from the matched text to the nearest clickable ancestor, such as a row or button
        // wrapping a label.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted before the caller looks at the screen.
        idle(0);
    }

    private static View shown(View view, String text) {
        // Depth-first, the first shown TextView whose text starts with the prefix wins. An empty
        // prefix matches any TextView, an EditText included.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list on screen (a pager's other pages left out). */
    static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // Pager pages sit side by side, and off-screen ones still count as shown. A child is
            // skipped unless its left equals currentItem × width; for example, page 2 of a 1080 px
            // pager sits at 2160.
            if (view instanceof ViewPager && child.getLeft() != ((ViewPager) view).getCurrentItem() * view.getWidth()) {
                continue;
            }
            RecyclerView found = list(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list on screen once it holds at least this many rows, laid out. */
    static RecyclerView rows(Activity activity, int count) {
        // list is looked up again on each check because the visible list can change while waiting,
        // such as when a pager page switches.
        waitFor(count + " rows", () -> list(activity) != null && list(activity).getAdapter().getItemCount() >= count
                && !list(activity).isLayoutRequested());
        return list(activity);
    }

    /** The texts of the last toast that shows coins (a toast with its own view). */
    static List<String> coinToast() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast t : shadowOf(app()).getShownToasts()) {
            if (t.getView() != null) {
                // Later matches overwrite earlier ones, so the last toast with a non-null view
                // wins; if there is none, the list stays empty.
                texts = visibleTexts(t.getView());
            }
        }
        return texts;
    }

    /** Scrolls down as a reader would until the list's end shows. */
    static void readToEnd(Activity activity) {
        // Matched against the on-screen footer text, whereas scrollToNoMore matches the toast.
        scrollUntil(activity, "the end of the list", () -> texts(activity).contains("没有更多数据"));
    }

    static void scrollUntil(Activity activity, String what, Callable<Boolean> condition) {
        waitFor(what, () -> {
            if (!list(activity).isLayoutRequested()) {
                list(activity).scrollBy(0, 100000);
            }
            return condition.call();
        });
    }

    /** The title of a row on screen once it is there. */
    static TextView rowTitle(Activity activity, int position) {
        waitFor("row " + position, () -> list(activity) != null
                && list(activity).findViewHolderForAdapterPosition(position) != null
                && list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title) != null);
        // findViewHolderForAdapterPosition is null until the row is laid out, which is why the
        // wait above checks it before this lookup.
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title);
    }

    /**
     * Taps a row; like a reader, not within the second after the list was made (the lists drop
     * such taps), and lets the screen it opens settle (its first answers arrive) for a second.
     */
    static <A extends Activity> A openRow(Activity activity, int position, Class<A> screen) {
        String title = rowTitle(activity, position).getText().toString();
        // A real one-second sleep, because the lists measure that window on the clock.
        sleep(1000);
        tap(activity, title);
        A opened = next(screen);
        settle();
        return opened;
    }

    /** Lets a screen just opened settle (its first answers arrive) for a second. */
    static void settle() {
        // Ten rounds of 100 ms of real time, each followed by running the looper, lets the first
        // network answers land and be handled.
        for (int i = 0; i < 10; i++) {
            sleep(100);
            idle(100);
        }
    }

    static VideoDetailActiivty openVideo(MainActivity main, int position) {
        // Switches to the video tab so that the visible list is the video list.
        click(main, R.id.rb_video_home);
        return openRow(main, position, VideoDetailActiivty.class);
    }

    /** The detail's web page has loaded (the WebView here loads nothing and reports nothing itself). */
    static void pageLoads(Activity detail) {
        // The detail screen's WebView is the first child of R.id.ll. Its client is told the last
        // loaded URL has finished, as a real load would report.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.ll)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    /** Writes a comment in the comment list's box and sends it; it is listed on top. */
    static void post(Activity comments, String text) {
        ((EditText) shown(comments.findViewById(R.id.comment_view), "")).setText(text);
        // The box was found as the first shown TextView under R.id.comment_view, which an empty
        // prefix always matches.
        tap(comments, "发送");
        waitFor("comment " + text, () -> texts(comments).contains(text));
    }

    /** Every row title of a list, read by scrolling through it. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and laid out before its view holder is read. Rows
            // without tv_title, such as the footer, are skipped, so the result can be shorter than
            // the item count.
            list.scrollToPosition(i);
            idle(50);
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The next screen the app starts, brought up; its controller leaves and returns to it. */
    static <A extends Activity> ActivityController<A> nextScreen(Class<A> screen) {
        final android.content.Intent[] intent = new android.content.Intent[1];
        // The one-element array lets the lambda hand back the intent. getNextStartedActivity takes
        // the intent off the queue, so it is read only once.
        waitFor(screen.getSimpleName(), () -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        // Robolectric only records the start, so the screen is built from that intent and brought
        // through create, start and resume here.
        return Robolectric.buildActivity(screen, intent[0]).setup();
    }

    // The backend's data, for the answers the jobs must end in.

    static JsonObject data() {
        // Parses the backend's resource freshly on each call, so callers may keep and filter the
        // result freely.
        return new JsonParser().parse(new InputStreamReader(NewsBackend.class.getClassLoader()
                .getResourceAsStream("news-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The articles that match, newest first (the backend's order). */
    static List<JsonObject> data(Predicate<JsonObject> match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("articles")) {
            if (match.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        // A smaller "ago" is more recent, so ascending order puts the newest first.
        found.sort(Comparator.comparingLong(a -> a.get("ago").getAsLong()));
        return found;
    }

    static boolean has(JsonObject article, String keyword) {
        // Matches the keyword in the title or the body text, which are the fields the search is
        // expected to cover.
        return article.get("title").getAsString().contains(keyword)
                || article.get("text").getAsString().contains(keyword);
    }

    static List<String> titles(List<JsonObject> articles) {
        List<String> titles = new ArrayList<>();
        for (JsonObject a : articles) {
            titles.add(a.get("title").getAsString());
        }
        return titles;
    }

    static JsonObject task(int taskClass) {
        for (JsonElement t : data().getAsJsonArray("tasks")) {
            if (t.getAsJsonObject().get("task_class").getAsInt() == taskClass) {
                return t.getAsJsonObject();
            }
        }
        // null when no task has that class; callers use the result directly.
        return null;
    }

    /** Lets real time pass with the app running, until the condition holds or the time is up. */
    static void runFor(long millis, Callable<Boolean> until) {
        long end = System.currentTimeMillis() + millis;
        try {
            // The condition is checked before each round, so it returns at once if it already
            // holds. It may also return with the condition still false once the time is up, which
            // callers assert themselves.
            while (!until.call() && System.currentTimeMillis() < end) {
                idle(100);
                sleep(50);
            }
        } catch (Exception e) {
            // Checked exceptions from the condition are rethrown as AssertionError, failing the
            // test.
            throw new AssertionError(e);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting it carry on with too little time
            // passed.
            throw new AssertionError(e);
        }
    }
}
