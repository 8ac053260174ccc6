/*
 * Follows a fresh install from the launcher to the screen it lands on, which must be the login
 * screen. It prints that screen's visible texts and draws its window into target/start-screen.png.
 * The fixed qualifiers give a 360×640 dp screen at xhdpi, and native graphics mode lets draw
 * produce real pixels.
 */
package com.bridevia.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bridevia.news.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): the app from its launcher on a fresh install, followed to the
 * screen it lands on; prints that screen's texts and saves it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void freshInstallLandsOnLogin() throws Exception {
        LoginActivity login = startToLogin();
        List<String> texts = visibleTexts(login.getWindow().getDecorView());
        System.out.println("Landed on " + login.getClass().getSimpleName() + ": " + texts);
        System.out.println("Saved " + screenshot(login, new File("target/start-screen.png")));
        // Either the app name or the login label on screen counts as having landed on login.
        assertTrue(texts.contains(app().getString(R.string.app_name)) || texts.contains("登录"));
    }

    static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at the configured xhdpi qualifier that
        // is about 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
