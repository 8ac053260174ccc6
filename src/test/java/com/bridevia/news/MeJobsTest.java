package com.bridevia.news;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.ui.activity.MainActivity;
import com.bridevia.news.ui.activity.PersonalInformationSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, personal information, messages, settings and walk to earn (J24-J27, J29). */
public class MeJobsTest extends AppTest {

    @Test
    public void meTabShowsProfileCopiesCodeAndBindsInviter() {
        String inviter = myCode(meTab(newPhone()));
        logout();
        String phone = newPhone();
        MainActivity main = meTab(phone);
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(main, R.id.tv_phone));
        click(main, R.id.ll_copy_invitecode);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(myCode(main), clip.getPrimaryClip().getItemAt(0).getText().toString());

        enterInviteCode(main, inviter);
        waitFor("the bound inviter", () -> main.findViewById(R.id.tv_input_invitecode).getVisibility() == View.GONE);
        assertEquals("绑定好友成功", toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_withdraw_banner).getVisibility());
    }

    @Test
    public void personalInformationEditShowsOnMeTab() {
        MainActivity main = meTab(newPhone());
        PersonalInformationSettingActivity info = personalInfo(main);
        click(info, R.id.ll_nickname);
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.et_nickname)).setText("晨跑的猫");
        pop.findViewById(R.id.tv_save_nickname).performClick();
        waitFor("the nickname saved", () -> "更新信息成功".equals(toast()));
        click(info, R.id.ll_sex);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor("the sex saved", () -> "更新信息成功,奖励50金币".equals(toast()));
        assertEquals("女", text(info, R.id.tv_sex));
        info.finish();
        waitFor("the me tab reloaded", () -> "50".equals(text(main, R.id.tv_my_coins)));
        assertEquals("晨跑的猫", text(main, R.id.tv_username));
        assertEquals("200", text(main, R.id.tv_reward_coins));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens personal information from the me tab once it shows the profile. */
    private static PersonalInformationSettingActivity personalInfo(MainActivity main) {
        click(main, R.id.ll_edit);
        PersonalInformationSettingActivity info = next(PersonalInformationSettingActivity.class);
        waitFor("my personal information", () -> text(info, R.id.tv_mobile).length() == 11);
        return info;
    }

    /** Logs in and opens the me tab once it shows the profile. */
    private static MainActivity meTab(String phone) {
        MainActivity main = loginAs(phone);
        click(main, R.id.rb_me_home);
        waitFor("my profile", () -> !myCode(main).isEmpty());
        return main;
    }

    private static String myCode(MainActivity main) {
        return text(main, R.id.tv_invitecode);
    }

    private static void logout() {
        AppPrefs.clearAll(app());
        AppPrefs.setAccessToken(app(), "");
    }

    private static void enterInviteCode(MainActivity main, String code) {
        click(main, R.id.tv_input_invitecode);
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("InputInviteCodeDialogFragment");
        Dialog d = f.getDialog();
        ((TextView) d.findViewById(R.id.et_invitecode)).setText(code);
        d.findViewById(R.id.tv_confirm).performClick();
        idle(0);
    }
}
