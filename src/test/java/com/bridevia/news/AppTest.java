/*
 * Before each test, resets the singletons, starts the backend the first time, and repoints the API
 * client at it. After each test, it drains the answers still pending. Tests act only through
 * helpers that type, click and follow each started screen. Meanwhile, waitFor advances the main
 * looper's clock, so timers fire and the network answers get run.
 */
package com.bridevia.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridevia.backend.NewsBackend;
import com.bridevia.news.api.ApiClient;
import com.bridevia.news.data.TaskManager;
import com.bridevia.news.ui.activity.LoginActivity;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its start (App, then the launcher SplashActivity) against the backend's
 * replacement, started once on a free loopback port; a setting points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Because it is static, one backend serves the whole run and keeps its accounts and reports
     * between tests.
     */
    protected static NewsBackend backend;
    /**
     * Mixed into phone numbers, so that two calls in the same microsecond still differ.
     */
    private static final AtomicInteger phones = new AtomicInteger();

    /**
     * The app's process-wide singletons start afresh, as in a new process; else earlier tests'
     * screens and tasks live on in them.
     */
    @Before
    public void freshSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{EventBus.class, TaskManager.class}) {
            // Nulling each static field drops the instance an earlier test left behind.
            Field instance = c.getDeclaredField(c == EventBus.class ? "defaultInstance" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Before
    public void pointAppAtBackend() throws Exception {
        if (backend == null) {
            // Port 0 lets the system pick a free port, and the backend starts only once.
            backend = NewsBackend.start(0);
        }
        // Both hosts name the same backend, and the report host adds a trailing slash.
        System.setProperty("news.api.host", backend.url());
        System.setProperty("news.report.host", backend.url() + "/");
        // Cleared so that a client built in an earlier test is not reused with its old host.
        ApiClient.mRetrofit = null;
    }

    /**
     * The app's answers still on their way land within this test, not in the start of the next
     * one: the main looper runs what is due (its clock stays, so nothing new is started by a
     * delay) until it has nothing to run and no request is open, five times in a row.
     */
    @After
    public void answersLand() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // quiet counts consecutive idle rounds and resets to 0 on any busy round. The loop also
        // stops after 1500 rounds, about 15 s of sleeps.
        for (int quiet = 0, i = 0; quiet < 5 && i < 1500; i++) {
            // Looked up each round, since a request may create it; the dispatcher's running count
            // shows the open calls.
            OkHttpClient client = ApiClient.mRetrofit == null ? null : (OkHttpClient) ApiClient.mRetrofit.callFactory();
            quiet = main.isIdle() && (client == null || client.dispatcher().runningCallsCount() == 0) ? quiet + 1 : 0;
            // idle runs only the tasks already due, and the short sleep lets network threads post
            // their answers.
            main.idle();
            Thread.sleep(10);
        }
    }

    /** A phone number no earlier test has used. */
    protected static String newPhone() {
        // Microseconds plus the counter, taken modulo 10^8 and zero-padded after 139, so a sum of
        // 42 gives 13900000042.
        return String.format("139%08d", (System.nanoTime() / 1000 + phones.incrementAndGet()) % 100000000L);
    }

    /** Runs the main looper (and its clock) until the condition holds; the network answers meanwhile. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        // The wait is bounded by fifteen seconds of wall time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // Each round moves the looper clock by 100 ms, so posted delays fire as the wait
                // goes on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from the condition or the sleep fails the test with the label and its
            // cause.
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the next screen the app starts (past system requests such as permissions), checks its class and brings it up. */
    protected static <A extends Activity> A next(Class<A> expected) {
        final Intent[] intent = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> {
            Intent started = shadowOf(app()).getNextStartedActivity();
            // Intents without a component are taken from the queue and skipped.
            if (started != null && started.getComponent() != null) {
                intent[0] = started;
            }
            return intent[0] != null;
        });
        // The class is checked before building, so a wrong screen fails with both names shown.
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        // setup runs create, start and resume, so the returned screen is live.
        return Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    protected static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The app from its launcher with no stored token: it lands on the login screen. */
    protected static LoginActivity startToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(LoginActivity.class);
    }

    /** Logs in with phone and SMS code as a user would and lands on the main window. */
    protected static MainActivity loginAs(String phone) {
        LoginActivity login = startToLogin();
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_get_code);
        // The backend records the code it sent, and the test reads it there, as a user would read
        // it from the SMS.
        waitFor("the SMS code", () -> backend.smsCode(phone) != null);
        type(login, R.id.et_sms_code, backend.smsCode(phone));
        click(login, R.id.tv_login);
        return next(MainActivity.class);
    }

    protected static MainActivity loginAsNewUser() {
        return loginAs(newPhone());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        // idle(0) runs whatever the click posted without moving the clock.
        idle(0);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its children too, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // Blank texts are left out, and the rest are trimmed.
            if (t != null && t.toString().trim().length() > 0) {
                texts.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
