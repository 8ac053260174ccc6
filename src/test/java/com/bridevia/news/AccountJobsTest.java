package com.bridevia.news;

import com.bridevia.news.ads.AppPrefs;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AccountJobsTest extends AppTest {

    @Test
    public void phoneLoginStoresTokenAndOpensMain() {
        MainActivity main = loginAsNewUser();
        String token = AppPrefs.getAccessToken(main);
        assertFalse(token.isEmpty());
        assertEquals(token, ChannelInfo.getInstance().getChannel());
    }
}
