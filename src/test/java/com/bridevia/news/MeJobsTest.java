/*
 * Exercises the me tab and the screens it leads to: profile display, copying and binding invite
 * codes, editing personal information, messages, settings, help, walk-to-earn, and the entry
 * points to every me-tab screen. Most tests begin with meTab, which logs in a new phone, closes
 * the play screen through MainWindowJobsTest.pastPlayScreen, and waits until the profile has
 * loaded. The helpers read dialogs and popups through Robolectric shadows and drive pickers, web
 * views and the invite-code dialog the way a user would. Waits on toasts, visibility or text are
 * how each test syncs with the backend's answers before it asserts.
 */
package com.bridevia.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bridevia.news.ads.AppConfig;
import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.ui.activity.AboutUsActivity;
import com.bridevia.news.ui.activity.CommonProblemActivity;
import com.bridevia.news.ui.activity.CustomerServiceActivity;
import com.bridevia.news.ui.activity.FontSizeSettingActivity;
import com.bridevia.news.ui.activity.FriendsShipActivity;
import com.bridevia.news.ui.activity.InViteFriendsEarnMoneyActivity;
import com.bridevia.news.ui.activity.IncomeDetailActivity;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.MyCollectionActivity;
import com.bridevia.news.ui.activity.MyMessageActivity;
import com.bridevia.news.ui.activity.MyMessagesDescActivity;
import com.bridevia.news.ui.activity.PersonalInformationSettingActivity;
import com.bridevia.news.ui.activity.SystemSettingActivity;
import com.bridevia.news.ui.activity.WalkMakeMoneyActivity;
import com.bridevia.news.ui.activity.WithDrawCoinsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, personal information, messages, settings and walk to earn (J24-J27, J29). */
public class MeJobsTest extends AppTest {

    @Test
    public void meTabShowsProfileCopiesCodeAndBindsInviter() {
        // The first user exists only to supply a valid invite code. After logout, a second user
        // binds that code.
        String inviter = myCode(meTab(newPhone()));
        logout();
        String phone = newPhone();
        MainActivity main = meTab(phone);
        // The phone number is masked to its first three and last four characters, so an 11-digit
        // number shows three digits, four asterisks, then four digits.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(main, R.id.tv_phone));
        click(main, R.id.ll_copy_invitecode);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must put exactly the shown invite code on the clipboard, as its first item.
        assertEquals(myCode(main), clip.getPrimaryClip().getItemAt(0).getText().toString());

        enterInviteCode(main, inviter);
        // A successful bind hides the entry for typing a code; the wait ends only once the
        // server's answer has come back.
        waitFor("the bound inviter", () -> main.findViewById(R.id.tv_input_invitecode).getVisibility() == View.GONE);
        assertEquals("绑定好友成功", toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_withdraw_banner).getVisibility());
    }

    @Test
    public void personalInformationEditShowsOnMeTab() {
        MainActivity main = meTab(newPhone());
        PersonalInformationSettingActivity info = personalInfo(main);
        click(info, R.id.ll_nickname);
        // The nickname editor is a popup window, not a dialog, so it is read through the latest
        // popup record.
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.et_nickname)).setText("晨跑的猫");
        pop.findViewById(R.id.tv_save_nickname).performClick();
        waitFor("the nickname saved", () -> "更新信息成功".equals(toast()));
        click(info, R.id.ll_sex);
        // Picks the second entry of the sex list. The success toast then carries the 50-coin
        // reward, and the me tab's coin count later reads 50.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor("the sex saved", () -> "更新信息成功,奖励50金币".equals(toast()));
        assertEquals("女", text(info, R.id.tv_sex));
        // Finishing the info screen returns to the me tab, which reloads the profile; the wait on
        // 50 coins shows that the reload has happened.
        info.finish();
        waitFor("the me tab reloaded", () -> "50".equals(text(main, R.id.tv_my_coins)));
        assertEquals("晨跑的猫", text(main, R.id.tv_username));
        assertEquals("200", text(main, R.id.tv_reward_coins));
        click(main, R.id.ll_service);
        // Customer service greets the user by the nickname just saved, proving the edit reached
        // that screen too.
        assertEquals("hi,晨跑的猫", text(next(CustomerServiceActivity.class), R.id.tv_name));
    }

    @Test
    public void messagesListNoticesAndOpenOne() {
        MainActivity main = meTab(newPhone());
        click(main, R.id.ll_my_message);
        MyMessageActivity messages = next(MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_messages);
        // The backend answers two notices: the first with text and an action label, the second
        // with an image and no text.
        waitFor("the notices", () -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("欢迎来到示例资讯", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("阅读、签到、邀请好友都能赚金币，快去任务中心看看吧。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("去看看", ((TextView) row.findViewById(R.id.tv_action)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_content).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_img).getVisibility());
        row.performClick();
        // Tapping the first notice opens the detail screen, whose web view is asked to load the
        // backend's welcome page.
        assertEquals(backend.url() + "/page/welcome", loadedUrl(next(MyMessagesDescActivity.class)));
    }

    @Test
    public void settingsAndHelp() throws Exception {
        MainActivity main = meTab(newPhone());
        click(main, R.id.ll_system_setting);
        SystemSettingActivity settings = next(SystemSettingActivity.class);
        assertEquals("+250", text(settings, R.id.tv_person_coins));

        click(settings, R.id.ll_font_setting);
        FontSizeSettingActivity font = next(FontSizeSettingActivity.class);
        ((ViewGroup) font.findViewById(R.id.font_select_view)).getChildAt(2).performClick();
        TextView preview = font.findViewById(R.id.tv_content1);
        // The preview's size is read in pixels and divided by scaledDensity to give sp. At a
        // scaledDensity of 1.0, 19 px becomes 19.
        assertEquals(19f, preview.getTextSize() / font.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(3, AppConfig.getInstance().getZoomLevel());

        // An empty file in the cache directory gives the clear-cache action something to delete.
        // The file must be gone and the size must read 0KB.
        File cached = new File(app().getCacheDir(), "page.tmp");
        new FileOutputStream(cached).close();
        click(settings, R.id.ll_clear_cache);
        assertEquals("缓存清理成功", toast());
        assertEquals("0KB", text(settings, R.id.tv_cache_size));
        assertFalse(cached.exists());

        click(settings, R.id.ll_market_setting);
        Intent market = shadowOf(app()).getNextStartedActivity();
        // The rating entry opens a market link for the app's own package.
        assertEquals("market://details?id=com.bridevia.news", market.getDataString());

        click(settings, R.id.ll_about_us);
        assertEquals(app().getString(R.string.app_name) + " v1.0", text(next(AboutUsActivity.class), R.id.tv_version));
        // Questions is tapped on the main window while settings is open above it; performClick
        // works on a view in any window under Robolectric.
        click(main, R.id.ll_questions);
        assertEquals("https://dl.newsapp.example/static/comPro.html", loadedUrl(next(CommonProblemActivity.class)));
    }

    @Test
    public void walkToEarnTogglesItsRewardPopup() {
        loginAsNewUser();
        // The walk screen is launched directly by explicit intent, not reached through the me tab.
        WalkMakeMoneyActivity walk = launch(WalkMakeMoneyActivity.class, new Intent(app(), WalkMakeMoneyActivity.class));
        click(walk, R.id.tv_getreward);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_ignore).performClick();
        assertFalse(pop.isShowing());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void inviteCodeEmptyIsRefusedAndServerRefusalShowsItsMessage() {
        MainActivity main = meTab(newPhone());
        // An empty code is refused on the device with a toast. The dialog stays open so the user
        // can type again.
        enterInviteCode(main, "");
        assertEquals("邀请码不能为空", toast());
        assertTrue(inviteDialog(main).isShowing());
        ((TextView) inviteDialog(main).findViewById(R.id.et_invitecode)).setText("0A0A0A");
        inviteDialog(main).findViewById(R.id.tv_confirm).performClick();
        waitFor("the server's refusal", () -> "邀请码不存在".equals(toast()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_input_invitecode).getVisibility());
    }

    @Test
    public void meTabEntriesOpenTheirScreensOrTab() {
        MainActivity main = meTab(newPhone());
        // The entries and screens arrays are parallel: entry i must start screens[i].
        int[] entries = {R.id.ll_my_message, R.id.ll_my_collection, R.id.ll_friendship, R.id.ll_withdraw,
                R.id.ll_income_detail, R.id.ll_questions, R.id.ll_service, R.id.ll_system_setting,
                R.id.ll_invitefriends, R.id.ll_invitefriends2, R.id.ll_edit};
        Class<?>[] screens = {MyMessageActivity.class, MyCollectionActivity.class, FriendsShipActivity.class,
                WithDrawCoinsActivity.class, IncomeDetailActivity.class, CommonProblemActivity.class,
                CustomerServiceActivity.class, SystemSettingActivity.class, InViteFriendsEarnMoneyActivity.class,
                InViteFriendsEarnMoneyActivity.class, PersonalInformationSettingActivity.class};
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // getNextStartedActivity takes intents from the queue in order. If one tap started two
            // screens, every later index would be read against the wrong intent.
            started.add(shadowOf(app()).getNextStartedActivity());
            assertEquals(screens[i].getName(), started.get(i).getComponent().getClassName());
        }
        // started keeps the arrays' order: index 3 is the withdraw intent, which carries a new
        // user's coins as "0". Indexes 8 and 9 are the two invite entries, whose DATA extras are 3
        // and 5.
        assertEquals("0", started.get(3).getStringExtra("current_my_coin"));
        assertEquals(3, started.get(8).getIntExtra("DATA", 0));
        assertEquals(5, started.get(9).getIntExtra("DATA", 0));

        // Earn coins starts no screen; instead, it switches the main window to the task tab.
        click(main, R.id.ll_earn_coins);
        waitFor("the task tab", () -> main.findViewById(R.id.rb_task_home).isSelected());
    }

    @Test
    public void profileEditsSendOnlyTheirFieldAndEmptyNicknameIsRefused() {
        MainActivity main = meTab(newPhone());
        PersonalInformationSettingActivity info = personalInfo(main);
        click(info, R.id.ll_nickname);
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.et_nickname)).setText("");
        pop.findViewById(R.id.tv_save_nickname).performClick();
        assertEquals("用户昵称不能为空", toast());
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        shadowOf(app()).getLatestPopupWindow().dismiss();

        click(info, R.id.ll_birthday);
        // The birthday picker's wheels are year, month and day, and the values come back as
        // "1990-05-20" when the screen is reopened.
        pick(1990, 5, 20);
        waitFor("the birthday saved", () -> String.valueOf(toast()).startsWith("更新信息成功"));
        ShadowToast.reset();
        // The area tap is repeated inside the wait until a dialog shows, because a tap before the
        // area list has arrived opens nothing, as the reopening step below checks.
        waitFor("the area list", () -> {
            click(info, R.id.ll_area);
            return ShadowDialog.getLatestDialog().isShowing();
        });
        // These are wheel values for the three area columns, not names; the resulting area text is
        // checked after reopening.
        pick(1, 1, 0);
        waitFor("the area saved", () -> String.valueOf(toast()).startsWith("更新信息成功"));
        ShadowToast.reset();
        click(info, R.id.ll_hobby);
        RecyclerView hobbies = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        // Idling 100 ms lets the hobby list lay out its rows before the rows are read by child
        // index.
        idle(100);
        // Rows 1 and 2 are checked, and they come back joined with a comma when the screen is
        // reopened.
        hobbies.getChildAt(1).findViewById(R.id.cb_hobby).performClick();
        hobbies.getChildAt(2).findViewById(R.id.cb_hobby).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save).performClick();
        waitFor("the hobbies saved", () -> String.valueOf(toast()).startsWith("更新信息成功"));
        info.finish();

        click(main, R.id.ll_edit); // opened again: a tap on the area before it has read its own area list opens nothing
        // The activity is built by hand and only created, so the area can be tapped before the
        // screen has run start and resume or read its area list.
        ActivityController<PersonalInformationSettingActivity> opened = Robolectric.buildActivity(
                PersonalInformationSettingActivity.class, shadowOf(app()).getNextStartedActivity()).create();
        // Resetting the dialog record first means a null picker can only mean that this tap opened
        // nothing.
        ShadowDialog.reset();
        click(opened.get(), R.id.ll_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is read before the lifecycle is finished, so the later lifecycle steps cannot
        // have added a dialog to it.
        PersonalInformationSettingActivity again = opened.start().postCreate(null).resume().visible().get();
        assertNull(picker);
        waitFor("my personal information", () -> text(again, R.id.tv_mobile).length() == 11);
        assertEquals("1990-05-20", text(again, R.id.tv_birthday));
        assertEquals("广东省深圳市南山区", text(again, R.id.tv_area));
        assertEquals("体育,财经", text(again, R.id.tv_hobby));
        // Sex was never set for this user, so it is empty and its +50 reward is still offered.
        assertEquals("", text(again, R.id.tv_sex));
        assertEquals("+50", text(again, R.id.tv_sex_reward));
    }

    // ------------------------------------------------------------------ helpers

    /** Turns the latest picker's wheels to the values, as a user would, and confirms. */
    private static void pick(int... values) {
        // The picker's first LinearLayout holds the button bar as child 0, with confirm as that
        // bar's child 2, and the wheels as child 1.
        LinearLayout picker = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LinearLayout.class);
        ViewGroup columns = (ViewGroup) picker.getChildAt(1);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = (NumberPicker) columns.getChildAt(i);
            int old = wheel.getValue();
            // NumberPicker.setValue does not notify the change listener, so the listener is called
            // by hand with the old and new values.
            wheel.setValue(values[i]);
            NumberPicker.OnValueChangeListener moved = shadowOf(wheel).getOnValueChangeListener();
            // Wheels without a listener are only set.
            if (moved != null) {
                moved.onValueChange(wheel, old, values[i]);
            }
        }
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        // Idling lets the save that confirm starts get posted before the caller waits on its
        // toast.
        idle(0);
    }

    /** The address the screen's web view was last asked to load. */
    private static String loadedUrl(Activity activity) {
        // Reads the first WebView in the window; if the screen had none, first would return null
        // and shadowOf would fail.
        return shadowOf(first(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /**
     * Depth-first search in child order for the first view of the given type, including the root
     * itself; returns null if none is found.
     */
    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test sits in the loop condition, so a plain view ends the loop before any
        // cast is attempted.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens personal information from the me tab once it shows the profile. */
    private static PersonalInformationSettingActivity personalInfo(MainActivity main) {
        click(main, R.id.ll_edit);
        PersonalInformationSettingActivity info = next(PersonalInformationSettingActivity.class);
        // The info screen has loaded the profile once the mobile field holds 11 characters.
        waitFor("my personal information", () -> text(info, R.id.tv_mobile).length() == 11);
        return info;
    }

    /** Logs in, past the play screen, and opens the me tab once it shows the profile. */
    private static MainActivity meTab(String phone) {
        MainActivity main = MainWindowJobsTest.pastPlayScreen(loginAs(phone));
        click(main, R.id.rb_me_home);
        // The me tab has its profile once the invite code text is non-empty; myCode and later copy
        // and bind steps depend on it.
        waitFor("my profile", () -> !myCode(main).isEmpty());
        return main;
    }

    private static String myCode(MainActivity main) {
        return text(main, R.id.tv_invitecode);
    }

    private static void logout() {
        // Clears every stored preference, then sets the access token to an empty string.
        AppPrefs.clearAll(app());
        AppPrefs.setAccessToken(app(), "");
    }

    private static Dialog inviteDialog(MainActivity main) {
        // The invite dialog is found by its fragment tag, so it must already be open; otherwise
        // getDialog is called on null.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("InputInviteCodeDialogFragment")).getDialog();
    }

    private static void enterInviteCode(MainActivity main, String code) {
        // Tapping the entry opens the dialog that the following lines type into and confirm.
        click(main, R.id.tv_input_invitecode);
        ((TextView) inviteDialog(main).findViewById(R.id.et_invitecode)).setText(code);
        inviteDialog(main).findViewById(R.id.tv_confirm).performClick();
        // Idling lets the local check's toast appear before the caller reads it.
        idle(0);
    }
}
