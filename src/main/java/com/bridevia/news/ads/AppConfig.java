/*
 * Holds process-wide app settings in one lazily created instance: device id, a persisted uuid, the
 * text zoom level, a user agent and the latest update entry. init must run first, because it
 * stores the Context that setZoomLevel writes through to AppPrefs, and it loads the saved uuid and
 * zoom.
 */
package com.bridevia.news.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.bridevia.news.model.UpdateEntry;
import com.bridevia.news.util.NetworkUtils;

public class AppConfig {
    private static AppConfig instance;
    private Context context;
    private String deviceId;
    private UpdateEntry updateEntry;
    private int zoomLevel;
    private String userAgent;
    private String uuid;


    private AppConfig() {
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * The uuid comes from preferences. Only when none is stored is one taken from NetworkUtils and
     * saved, so later launches reuse the same value.
     */
    public void init(Context mContext) {
        context = mContext;
        deviceId = NetworkUtils.getDeviceId(context);
        uuid = AppPrefs.getUuid(context);
        if(TextUtils.isEmpty(uuid)){
            uuid = NetworkUtils.getUuid(context);
            if(!TextUtils.isEmpty(uuid)){
                AppPrefs.setUuid(context, uuid);
            }
        }
        zoomLevel = AppPrefs.getTextZoom(context);
    }

    public void setZoomLevel(int level) {
        zoomLevel = level;
        AppPrefs.setTextZoom(context, zoomLevel);
    }

    public void applyTextSize(TextView view) {
        int size = zoomToTextSize(zoomLevel);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }


    public void setUpdateEntry(UpdateEntry mUpdateEntry) {
        updateEntry = mUpdateEntry;
    }

    /**
     * Only the first non-null value is kept, and later calls are ignored. A null argument leaves
     * the field open for a later call.
     */
    public void setUserAgent(String mUserAgent) {
        if (userAgent == null) {
            userAgent = mUserAgent;
        }
    }

    /**
     * Maps zoom levels to sp sizes: 2 gives 13, 3 gives 19, and 1 or any unknown level gives 16,
     * which matches the AppPrefs default level of 1.
     */
    public int zoomToTextSize(int level) {
        switch (level) {
            case 1:
                return 16;
            case 2:
                return 13;
            case 3:
                return 19;
            default:
                return 16;
        }
    }

    public String getUuid(){
        return uuid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public UpdateEntry getUpdateEntry() {
        return updateEntry;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

}
