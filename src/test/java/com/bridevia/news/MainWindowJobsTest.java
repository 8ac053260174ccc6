/*
 * Drives the main window through Robolectric: switching bottom tabs by tap and by bus event, the
 * two-press back exit, sending guests to login, the optional and forced update dialogs, the
 * play-screen dialog and its links, and the vote page's script bridge. Each test logs in or skips
 * login, acts on views, and reads the outcome from Robolectric shadows: dialogs, toasts, started
 * activities, the log and the process kill record. The update tests change the backend's latest
 * version and put it back in a finally block, whatever the test's outcome. The static helpers here
 * are shared with MeJobsTest and ReadingJobsTest.
 */
package com.bridevia.news;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bridevia.news.event.EventBusUtil;
import com.bridevia.news.tab.TabSwitchEvent;
import com.bridevia.news.ui.activity.AdDetailActivity;
import com.bridevia.news.ui.activity.LoginActivity;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.SystemSettingActivity;
import com.bridevia.news.ui.activity.VoteWebActivity;
import com.bridevia.news.ui.fragment.home.MeFragment;
import com.bridevia.news.ui.fragment.home.NewsFragment;
import com.bridevia.news.ui.fragment.home.TaskFragment;
import com.bridevia.news.ui.fragment.home.VideoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import static com.bridevia.news.ReadingJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainWindowJobsTest extends AppTest {

    @Test
    public void bottomTabsSwitchOnTapAndEventAndBackTwiceExits() {
        MainActivity main = loginAsNewUser();
        // The tabs list and the ids array share one index order (news 0, video 1, task 2, me 3),
        // and assertShown depends on that pairing.
        List<Fragment> tabs = Arrays.asList(home(main, NewsFragment.class), home(main, VideoFragment.class),
                home(main, TaskFragment.class), home(main, MeFragment.class));
        int[] ids = {R.id.rb_news_home, R.id.rb_video_home, R.id.rb_task_home, R.id.rb_me_home};
        // The order 1, 2, 3, 0 leaves each tab for a different one and ends back on news, so every
        // tab is both shown and hidden at least once.
        for (int i : new int[]{1, 2, 3, 0}) {
            click(main, ids[i]);
            assertShown(main, tabs, ids, i);
        }
        // Posting the bus event and idling the main looper must have the same effect as tapping
        // the video tab, which is index 1.
        EventBusUtil.post(new TabSwitchEvent(TabSwitchEvent.Tab.SWITCH_VIDEO));
        idle(0);
        assertShown(main, tabs, ids, 1);

        // The first back press only shows a toast and leaves the process alive. The second press,
        // with no time passing in between, kills it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void taskAndMeTabsSendAGuestToLogin() {
        // Each pass starts from a fresh skipLogin because the previous pass left its main window
        // finishing.
        for (int tab : new int[]{R.id.rb_task_home, R.id.rb_me_home}) {
            MainActivity main = ReadingJobsTest.skipLogin();
            click(main, tab);
            next(LoginActivity.class);
            // Sending a guest to login also finishes the main window, so back does not return to
            // it.
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void settingsOffersOptionalUpdateThatCanBeIgnoredThenSaysLatest() {
        // The play-screen dialog is closed first; otherwise it would be the latest dialog and
        // waitForDialog would return it in place of the update dialog.
        MainActivity main = pastPlayScreen(loginAsNewUser());
        // The version string is "2" here with 2 as the second argument; the forced test uses "3"
        // with 1. The finally block restores null with 2.
        backend.setLatestVersion("2", 2);
        try {
            SystemSettingActivity settings = openSettings(main);
            click(settings, R.id.ll_update_version);
            Dialog dialog = waitForDialog();
            assertEquals("v2", ((android.widget.TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
            assertEquals("忽略该版本", ((android.widget.TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
            dialog.findViewById(R.id.tv_cancel).performClick();
            assertFalse(dialog.isShowing());
            // Ignoring the version stores its number, 2, under ignore_version in the sp.file.name
            // preferences, and that stored number is what gets checked.
            assertEquals(2, settings.getSharedPreferences("sp.file.name", 0).getInt("ignore_version", 0));
        } finally {
            backend.setLatestVersion(null, 2);
        }
        // With the latest version cleared, settings is reached again through a fresh trip to the
        // me tab, and the dialog record is reset so an earlier dialog cannot linger as the latest.
        SystemSettingActivity settings = openSettings(main);
        ShadowDialog.reset();
        click(settings, R.id.ll_update_version);
        waitFor("the already-latest toast", () -> app().getString(R.string.update_already_lastest).equals(toast()));
    }

    @Test
    public void forcedUpdateFoundInMainCannotBeDismissedAndOpensDownload() {
        MainActivity main = pastPlayScreen(loginAsNewUser());
        backend.setLatestVersion("3", 1);
        try {
            // No settings tap happens here; the test sends a connectivity-change broadcast and
            // expects the forced dialog to follow it.
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Dialog dialog = waitForDialog();
            assertEquals("v3", ((android.widget.TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
            // A forced dialog must survive back, unlike the optional one, which closes on its
            // cancel button.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.tv_sure).performClick();
            // The sure tap may start other activities before the browser intent, so the queue is
            // drained until an ACTION_VIEW intent appears. If none comes, view ends null and the
            // next assertion fails with a NullPointerException.
            Intent view = shadowOf(app()).getNextStartedActivity();
            while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) {
                view = shadowOf(app()).getNextStartedActivity();
            }
            assertEquals(backend.url() + "/page/download", view.getDataString());
            // After the download page opens, the process must be killed, leaving the user no way
            // past a forced update.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            backend.setLatestVersion(null, 2);
        }
    }

    @Test
    public void playScreenFloatLayerAndVotePageOpenTheirLinks() throws Exception {
        MainActivity main = loginAsNewUser();
        // The play-screen image and the float layer both lead to the invite page, passed to
        // AdDetailActivity as its DATA extra.
        String invite = backend.url() + "/page/invite";
        Dialog play = waitForDialog();
        play.findViewById(R.id.image).performClick();
        assertEquals(invite, next(AdDetailActivity.class).getIntent().getStringExtra("DATA"));
        // The image tap must also close the play dialog.
        assertFalse(play.isShowing());

        Fragment news = home(main, NewsFragment.class);
        View layer = news.getView().findViewById(R.id.screen_float);
        waitFor("the float layer", () -> layer.getVisibility() == View.VISIBLE);
        ((ViewGroup) layer).getChildAt(0).performClick();
        assertEquals(invite, next(AdDetailActivity.class).getIntent().getStringExtra("DATA"));

        waitFor("the vote entrance", () -> main.findViewById(R.id.rl_vote).getVisibility() == View.VISIBLE);
        click(main, R.id.rl_vote);
        VoteWebActivity vote = next(VoteWebActivity.class);
        WebView web = findWeb(vote.getWindow().getDecorView());
        // The bridge is registered under the name "android". Reflection is used because its class
        // is not visible to the test.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method share = bridge.getClass().getMethod("shareToVote", String.class, String.class);
        // Invoking a public method through reflection still fails with IllegalAccessException when
        // the declaring class is not public, so access is forced first.
        share.setAccessible(true);
        share.invoke(bridge, "440300", "102");
        // Idling lets work posted by the bridge call run before the share popup is read.
        idle(0);
        RecyclerView targets = vote.findViewById(R.id.share_pop).findViewById(R.id.recyclerview);
        // The log is cleared so that only a sendReq line written after the tap can satisfy the
        // wait.
        ShadowLog.clear();
        ReadingJobsTest.clickText(targets, "微信");
        waitFor("the brand's share to WeChat", () -> ShadowLog.getLogs().toString().contains("sendReq"));
    }

    @Test
    public void aPlayScreenThatComesAfterTheMainWindowClosedIsNotShown() throws Exception {
        MainActivity main = ReadingJobsTest.skipLogin();
        click(main, R.id.rb_task_home); // a guest leaves for the login screen before the play screen comes
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        // The clock moves on 300 ms and pending answers are delivered after the window has already
        // closed.
        idle(300);
        answersLand();
        // The check passes when no dialog was ever created or when the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    // ------------------------------------------------------------------ helpers

    static void assertShown(MainActivity main, List<Fragment> tabs, int[] ids, int index) {
        // For each tab, exactly the one at index must be visible and have its bottom button
        // selected. For index 1, tabs 0, 2 and 3 must be hidden and unselected, and tab 1 shown
        // and selected.
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(i == index, !tabs.get(i).isHidden());
            assertEquals(i == index, main.findViewById(ids[i]).isSelected());
        }
    }

    /** Closes the play-screen dialog that the main window shows first. */
    static MainActivity pastPlayScreen(MainActivity main) {
        // Resetting the dialog record after the close leaves getLatestDialog null, so the next
        // waitForDialog only sees a dialog created later.
        waitForDialog().findViewById(R.id.close).performClick();
        ShadowDialog.reset();
        return main;
    }

    static SystemSettingActivity openSettings(MainActivity main) {
        // Settings is reached only through the me tab's system-setting entry, so each call adds
        // another SystemSettingActivity.
        click(main, R.id.rb_me_home);
        main.findViewById(R.id.ll_system_setting).performClick();
        return next(SystemSettingActivity.class);
    }

    static Dialog waitForDialog() {
        // The latest dialog must both exist and be showing; a dialog that was created and then
        // closed does not count.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null when the tree
     * holds none.
     */
    static WebView findWeb(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWeb(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
