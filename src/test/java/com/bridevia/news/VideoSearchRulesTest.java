/*
 * Robolectric tests that drive the app's screens against the backend the tests point it at, and
 * check the rules behind comments, search and the collection list. Each test starts from a login
 * and moves through screens by tapping, typing and scrolling. It waits for the expected text or
 * row count, then compares whole lists with the titles the test's own data predicts. The counts
 * assume pages of ten items with one extra row in the adapter. One test breaks the backend host
 * partway through, then calls pointAppAtBackend before going on so that later requests reach it
 * again.
 */
package com.bridevia.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridevia.news.ads.db.RecordStore;
import com.bridevia.news.api.ApiClient;
import com.bridevia.news.api.req.ErrorCode;
import com.bridevia.news.ui.activity.CommentActivity;
import com.bridevia.news.ui.activity.CommentMainActivity;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.MyCollectionActivity;
import com.bridevia.news.ui.activity.SearchNewActivity;
import com.bridevia.news.ui.activity.SearchNewsActivity;
import com.bridevia.news.ui.activity.SearchNewsDetailActivity;
import com.bridevia.news.ui.activity.VideoDetailActiivty;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import static com.bridevia.news.VideoSearchJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules and error paths that comments, search and my collection rest on. */
public class VideoSearchRulesTest extends AppTest {

    @Test
    public void emptyCommentsAreRefusedAndAPagePastTheEndKeepsTheComments() {
        MainActivity main = loginAsNewUser();
        VideoDetailActiivty video = openVideo(main, 1);
        tap(video, "写评论...");
        CommentMainActivity compose = next(CommentMainActivity.class);
        // With nothing typed, the refusal must come from the client, as the input_no_data toast.
        click(compose, R.id.tv_publish);
        assertEquals(app().getString(R.string.input_no_data), toast());
        // Two spaces pass that check, so the expected toast is the server's PARAMETER_INVALID
        // message, and the compose screen must stay open after it.
        type(compose, R.id.et_commment_input, "  ");
        click(compose, R.id.tv_publish);
        waitFor("the server's refusal", () -> ErrorCode.PARAMETER_INVALID.msg().equals(toast()));
        assertFalse(compose.isFinishing());
        compose.finish();

        tap(video, "评论");
        CommentActivity comments = next(CommentActivity.class);
        // 没有内容 is the list's empty text; it must show before any comment is posted and be gone at
        // the end.
        waitFor("the empty list", () -> texts(comments).contains("没有内容"));
        // The send button on the list screen must apply the same empty-input check as the compose
        // screen.
        tap(comments, "发送");
        assertEquals(app().getString(R.string.input_no_data), toast());
        // Twenty posts are made, 第1条 first; the scroll below goes on until that earliest one
        // shows, which the test takes as the end of the list.
        for (int i = 1; i <= 20; i++) {
            post(comments, "第" + i + "条");
        }
        scrollUntil(comments, "the last comment", () -> texts(comments).contains("第1条"));
        // A condition that never holds just lets a second pass, so a request for a page past the
        // end has time to land; the adapter must still hold the 20 comments plus its one extra
        // row.
        runFor(1000, () -> false);
        assertEquals(20 + 1, list(comments).getAdapter().getItemCount());
        assertFalse(texts(comments).contains("没有内容"));
    }

    @Test
    public void aScrollLoadsOnePageANewSearchReplacesTheResultsAndCancelCloses() {
        MainActivity main = loginAsNewUser();
        click(main, R.id.tv_to_search);
        ActivityController<SearchNewsActivity> screen = nextScreen(SearchNewsActivity.class);
        SearchNewsActivity search = screen.get();
        type(search, R.id.et_search, "，");
        // With text typed, the cancel button submits the search; with an empty box, as further
        // down, it closes the screen.
        click(search, R.id.cancel);
        SearchNewsDetailActivity results = next(SearchNewsDetailActivity.class);
        // The first page gives ten results plus the extra row.
        RecyclerView list = rows(results, 10 + 1);
        // A fling at the end: several scroll events before the page comes.
        list.scrollBy(0, 100000);
        // Two nudges up and two down add scroll events at the end of the list; exactly one page
        // may come of them, giving 20 + 1 rows, not one page for each event.
        for (int i = 0; i < 4; i++) {
            list.scrollBy(0, i % 2 == 0 ? -5 : 5);
        }
        waitFor("the next page", () -> list.getAdapter().getItemCount() > 10 + 1);
        runFor(1000, () -> false);
        assertEquals(20 + 1, list.getAdapter().getItemCount());
        readToEnd(results);
        // After reading to the end, the list must hold every article whose data matches the
        // keyword, in the data's order, with no gap or duplicate.
        assertEquals(titles(data(a -> has(a, "，"))), titles(list));

        // A new keyword entered on the results screen must replace the rows: the first new title
        // showing marks its arrival, and the full list must then equal the new matches only.
        type(results, R.id.et_search, "新");
        click(results, R.id.cancel);
        List<String> found = titles(data(a -> has(a, "新")));
        waitFor("the new results", () -> texts(results).contains(found.get(0)));
        readToEnd(results);
        assertEquals(found, titles(list));
        // No article is expected to contain @, so the list falls back to its empty text.
        type(results, R.id.et_search, "@");
        click(results, R.id.cancel);
        waitFor("no results", () -> texts(results).contains("没有内容"));
        results.finish();

        // The history table keeps one row a keyword.
        type(search, R.id.et_search, "，");
        click(search, R.id.cancel);
        next(SearchNewsDetailActivity.class).finish();
        // "，" has been searched twice by now, above and here; after pause and resume the history
        // must show it once.
        screen.pause().resume();
        assertEquals(Collections.singletonList("，"), visibleTexts(search.findViewById(R.id.histroy_layout)));

        type(search, R.id.et_search, "");
        click(search, R.id.cancel);
        assertTrue(search.isFinishing());

        // A second tap on a history entry's delete icon, before the grid lays out again, finds no entry.
        SearchNewActivity other = launch(SearchNewActivity.class, new Intent(app(), SearchNewActivity.class));
        RecyclerView grid = other.findViewById(R.id.recyclerview);
        View delete = grid.getChildAt(0).findViewById(R.id.iv_delete);
        delete.performClick();
        delete.performClick();
        idle(0);
        // The history held only "，", so the first click empties it; the second must change nothing
        // more, leaving both the store and the grid at zero.
        assertTrue(RecordStore.getSearchHistory().isEmpty());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void theSearchScreenKeepsEarlierPagesAndRetriesTheFailedPage() throws Exception {
        startToLogin();
        SearchNewActivity search = launch(SearchNewActivity.class, new Intent(app(), SearchNewActivity.class));
        type(search, R.id.et_search, "。");
        click(search, R.id.cancel);
        rows(search, 10 + 1);
        // Nothing listens on port 1 of the loopback address, so page requests fail; mRetrofit is
        // cleared along with the host change, and the next page must end in the retry row.
        System.setProperty("news.api.host", "http://127.0.0.1:1");
        ApiClient.mRetrofit = null;
        scrollUntil(search, "the failed page", () -> texts(search).contains("加载异常,点击重试"));
        pointAppAtBackend();
        // With the backend restored, one tap reloads the failed page; the full list must equal all
        // matches of 。, so the first page is neither lost nor repeated.
        tap(search, "加载异常,点击重试");
        readToEnd(search);
        assertEquals(titles(data(a -> has(a, "。"))), titles(list(search)));
    }

    @Test
    public void comingBackToMyCollectionAfterItsLastPageShowsItAsItIsNow() {
        MainActivity main = loginAsNewUser();
        for (int i = 0; i < 2; i++) {
            // Videos 0 and 1 are collected, which gives the collection's video tab two rows.
            VideoDetailActiivty video = openVideo(main, i);
            tap(video, "收藏");
            waitFor("collected", () -> texts(video).contains("已收藏"));
            video.finish();
        }
        click(main, R.id.rb_me_home);
        click(main, R.id.ll_my_collection);
        ActivityController<MyCollectionActivity> screen = nextScreen(MyCollectionActivity.class);
        MyCollectionActivity collection = screen.get();
        tap(collection, "视频");
        rows(collection, 2).scrollBy(0, 100000);
        runFor(1000, () -> false);

        // The first row is uncollected from its detail screen; its title is kept so the test can
        // check that it is gone.
        String removed = rowTitle(collection, 0).getText().toString();
        VideoDetailActiivty video = openRow(collection, 0, VideoDetailActiivty.class);
        waitFor("collected", () -> texts(video).contains("已收藏"));
        tap(video, "已收藏");
        waitFor("no longer collected", () -> !texts(video).contains("已收藏"));
        video.finish();
        // Pause and resume stand for coming back; though the list had reached its last page, it
        // must reload to the one video still collected.
        screen.pause().resume();
        waitFor("the collection as it is now", () -> list(collection).getAdapter().getItemCount() == 1);
        assertFalse(visibleTexts(list(collection)).contains(removed));
    }
}
