/*
 * Process-wide holder, created lazily by getInstance, for a token, a channel string and a session
 * id that other code sets and reads.
 */
package com.bridevia.news.data;

import android.content.Context;

import com.bridevia.news.ads.AppPrefs;

public class ChannelInfo {

    private static ChannelInfo instance;

    private String token;
    private String channel;
    private String sessionId;
    private Context context;

    public static ChannelInfo getInstance() {
        if (instance == null) {
            synchronized (ChannelInfo.class) {
                if (instance == null) {
                    instance = new ChannelInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the context and seeds channel from the access token stored in AppPrefs; until this
     * runs or setChannel is called, getChannel yields an empty string, and token and sessionId
     * stay null until their setters run.
     */
    public void init(Context context) {
        this.context = context;
        this.channel = AppPrefs.getAccessToken(context);

    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return this.sessionId;
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return this.channel == null ? "" : channel;
    }

}
