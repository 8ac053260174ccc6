/*
 * Opens every activity the app's manifest declares under the ui package, one after another, and
 * checks that each one puts at least one view into its content frame. Screens that read a "DATA"
 * extra are given one: either an article built from a small JSON literal, or a backend page URL.
 */
package com.bridevia.news;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.bridevia.news.model.ArticleBean;
import com.bridevia.news.ui.activity.AdDetailActivity;
import com.bridevia.news.ui.activity.CommentActivity;
import com.bridevia.news.ui.activity.CommentMainActivity;
import com.bridevia.news.ui.activity.MyMessagesDescActivity;
import com.bridevia.news.ui.activity.NewsDetailActivity;
import com.bridevia.news.ui.activity.SearchNewsDetailActivity;
import com.bridevia.news.ui.activity.VideoDetailActiivty;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Every screen of the manifest opens with its layout.
 */
public class ScreensTest extends AppTest {

    /**
     * These screens read "DATA" as an ArticleBean, so they get one parsed by Gson from the literal
     * below.
     */
    private static final List<Class<?>> TAKE_ARTICLE = Arrays.<Class<?>>asList(NewsDetailActivity.class,
            VideoDetailActiivty.class, CommentActivity.class, CommentMainActivity.class);
    /**
     * These screens read "DATA" as a URL string; each is given the backend's about page.
     */
    private static final List<Class<?>> TAKE_TEXT = Arrays.<Class<?>>asList(MyMessagesDescActivity.class,
            AdDetailActivity.class, SearchNewsDetailActivity.class);

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOpensWithItsLayout() throws Exception {
        // Reads the installed package's own activity list, so a screen added to the manifest is
        // covered without changing this test.
        ActivityInfo[] activities = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int opened = 0;
        for (ActivityInfo info : activities) {
            // Skips activities from libraries or other packages that the manifest merges in; only
            // the app's own ui screens are launched.
            if (!info.name.startsWith("com.bridevia.news.ui.")) {
                continue;
            }
            // The unchecked cast holds because every manifest activity under this package extends
            // Activity.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            Intent intent = new Intent(app(), cls);
            if (TAKE_ARTICLE.contains(cls)) {
                intent.putExtra("DATA", new Gson().fromJson(
                        "{code:'a1',title:'标题',image_list:[],cats:['tuijian'],content_type:1}", ArticleBean.class));
            } else if (TAKE_TEXT.contains(cls)) {
                // The backend URL is resolved at run time, so the page points at the test backend.
                intent.putExtra("DATA", backend.url() + "/page/about");
            }
            Activity activity = launch(cls, intent);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // android.R.id.content is the frame that setContentView fills; no children there means
            // the screen never set a layout.
            assertTrue(info.name + " shows no layout", content.getChildCount() > 0);
            opened++;
        }
        // This guards against a manifest that yields too few screens, for example when the package
        // prefix no longer matches and the loop skips everything.
        assertTrue(opened >= 30);
    }
}
