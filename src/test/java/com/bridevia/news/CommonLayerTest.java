/*
 * Checks the layer under the app's features: how NetTask routes wrapped server answers to
 * callbacks, and the stores for channel categories and search history. Requests are given as
 * ready-made Observables, and each callback appends one line to calls. runUntil idles the main
 * looper until the expected number of lines has arrived, so the order of the callbacks can be
 * asserted as one list.
 */
package com.bridevia.news;

import android.os.Looper;

import com.bridevia.news.ads.db.CategoryManager;
import com.bridevia.news.ads.db.RecordStore;
import com.bridevia.news.api.req.NetTask;
import com.bridevia.news.api.req.OnNetCallBack;
import com.bridevia.news.api.req.OnNetCallBack2;
import com.bridevia.news.api.req.ResultResponse;
import com.bridevia.news.model.CategoryEntry;
import com.bridevia.news.model.SearchListEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the common layer every job rests on: NetTask's unwrapping of the server's answers,
 * and the greenDAO stores of channels and search history.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {

    /**
     * Each callback appends one line here. Tests clear the list between cases within one method.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Wraps a code, message and data into the server's envelope as an Observable that emits it
     * once.
     */
    private static <T> Observable<ResultResponse<T>> answer(int code, String msg, T data) {
        ResultResponse<T> response = new ResultResponse<>();
        response.code = code;
        response.msg = msg;
        response.data = data;
        return Observable.just(response);
    }

    /**
     * Polls up to 500 times, 5 ms apart (about 2.5 seconds), idling the main looper so callbacks
     * posted there can run. It stops once count lines exist, and on timeout it returns quietly,
     * leaving the assertion to fail.
     */
    private void runUntil(int count) throws InterruptedException {
        for (int i = 0; i < 500 && calls.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private OnNetCallBack<Object> single() {
        return new OnNetCallBack<Object>() {
            public void onSuccess(Object data) {
                calls.add("success " + data);
            }

            public void onFail(int code, String msg) {
                calls.add("fail " + code + " " + msg);
            }

            public void onError(Throwable e) {
                calls.add("error " + e.getMessage());
            }
        };
    }

    /**
     * Records the hooks for each of the two chained answers as well as the final result.
     */
    private <T> OnNetCallBack2<T> chained() {
        return new OnNetCallBack2<T>() {
            public void onSolveFirst(T data) {
                calls.add("first " + data);
            }

            public void onSolveLast(T data) {
                calls.add("last " + data);
            }

            public void onSuccess(T data) {
                calls.add("success " + data);
            }

            public void onFail(int code, String msg) {
                calls.add("fail " + code + " " + msg);
            }

            public void onError(Throwable e) {
                calls.add("error " + e.getMessage());
            }
        };
    }

    /**
     * Code 0 counts as success and delivers the data. A nonzero code goes to onFail with its code
     * and message, and a failing stream goes to onError with its exception.
     */
    @Test
    public void oneRequestGoesToSuccessFailOrError() throws Exception {
        new NetTask().doNetWork(answer(0, "", "token"), single());
        runUntil(1);
        new NetTask().doNetWork(answer(20001, "登录失效", null), single());
        runUntil(2);
        new NetTask().doNetWork(Observable.error(new IllegalStateException("down")), single());
        runUntil(3);
        assertEquals(Arrays.asList("success token", "fail 20001 登录失效", "error down"), calls);
    }

    @Test
    public void chainedRequestsJoinTheirPagesOrStopAtTheFirstFailure() throws Exception {
        // Two successful pages report first, then last, then success with the lists joined: [a, b]
        // plus [c].
        new NetTask().doNetWork(answer(0, "", Arrays.asList("a", "b")), answer(0, "", Arrays.asList("c")), chained());
        runUntil(3);
        assertEquals(Arrays.asList("first [a, b]", "last [c]", "success [a, b, c]"), calls);

        calls.clear();
        // A failed first answer is reported as an error with a fixed message rather than through
        // onFail, and the second answer is never reported.
        new NetTask().doNetWork(answer(20002, "x", Arrays.asList("a")), answer(0, "", Arrays.asList("c")), chained());
        runUntil(1);
        assertEquals(Arrays.asList("error get first request error"), calls);

        calls.clear();
        // When the second answer fails, the first has already been reported, and onFail receives
        // the second answer's code.
        new NetTask().doNetWork(answer(0, "", Arrays.asList("a")), answer(20003, "no", Arrays.asList("c")), chained());
        runUntil(2);
        assertEquals(Arrays.asList("first [a]", "fail 20003 no"), calls);

        calls.clear();
        // doNetWorkExtra reports each answer but gives no joined success, which lets it carry data
        // that is not a list.
        new NetTask().doNetWorkExtra(answer(0, "", 1), answer(0, "", 2), chained());
        runUntil(2);
        assertEquals(Arrays.asList("first 1", "last 2"), calls);
    }

    @Test
    public void channelsSeedFromDefaultsReplacePerTabAndDropDuplicateCodes() {
        List<CategoryEntry> news = CategoryManager.loadCategories(RuntimeEnvironment.getApplication(), 1);
        List<CategoryEntry> videos = CategoryManager.loadCategories(RuntimeEnvironment.getApplication(), 2);
        // Tab 1 holds nine default channels, yet extractCodes returns only five codes; the first
        // channel, tuijian, is fixed.
        assertEquals(9, news.size());
        assertEquals("tuijian", news.get(0).getCode());
        assertEquals(1, news.get(0).getFixed());
        assertEquals(Arrays.asList("tuijian", "redian", "shehui", "keji", "caijing"), CategoryManager.extractCodes(news));

        CategoryEntry keji = new CategoryEntry(0, "科技", 2);
        keji.setCode("keji");
        keji.setTabType(1);
        CategoryEntry again = new CategoryEntry(0, "科技", 2);
        again.setCode("keji");
        again.setTabType(1);
        // Two entries with the same code are reduced to one.
        List<CategoryEntry> chosen = CategoryManager.removeDuplicateCodes(Arrays.asList(keji, again));
        assertEquals(1, chosen.size());
        // Replacing tab 1 leaves only keji there, while tab 2 keeps its size.
        CategoryManager.replaceCategories(chosen, 1);

        assertEquals(Arrays.asList("keji"), CategoryManager.extractCodes(CategoryManager.loadCategories(RuntimeEnvironment.getApplication(), 1)));
        assertEquals(videos.size(), CategoryManager.loadCategories(RuntimeEnvironment.getApplication(), 2).size());
    }

    @Test
    public void searchHistoryKeepsOneRowPerTitleNewestFirst() {
        // 天气 is saved again after 高铁 but stays behind it, so a repeated title keeps its existing
        // row and position.
        for (String title : new String[]{"天气", "高铁", "天气"}) {
            SearchListEntry entry = new SearchListEntry();
            entry.setTitles(title);
            RecordStore.saveSearch(entry);
        }
        List<SearchListEntry> history = RecordStore.getSearchHistory();
        assertEquals(2, history.size());
        assertEquals("高铁", history.get(0).getTitles());

        // Deleting 高铁 makes 天气 the first entry, and clearing then empties the history.
        RecordStore.deleteSearch("高铁");
        assertEquals("天气", RecordStore.getSearchHistory().get(0).getTitles());
        RecordStore.clearSearchHistory();
        assertTrue(RecordStore.getSearchHistory().isEmpty());
    }
}
