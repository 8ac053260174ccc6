/*
 * Three success-and-failure pairs, one for each start-up request, and every failure carries a
 * message and a numeric code, while a passed token check hands back the token.
 */
package com.bridevia.news.view;

import com.bridevia.news.model.AdBean;
import com.bridevia.news.model.UpdateEntry;

import java.util.List;

/**
 * The start screen: the update check, the splash ad and the token check.
 */
public interface SplashView {

    void onUpdateAvailable(UpdateEntry entry);

    void onUpdateFailed(String msg, int code);

    void onAdsLoaded(List<AdBean> ads);

    void onAdsFailed(String msg, int code);

    void onTokenVerified(String token);

    void onVerifyFailed(String msg, int code);
}
