/*
 * Wraps an AMap location client that is set up for single fixes with address lookup, and passes
 * each fix on to listeners. init must run first to build the client and its options; restart then
 * stops and starts the client, and each start asks for one fresh, uncached fix. The callback
 * stores the fix as lastLocation and hands it to each listener that is still reachable in the
 * static map of weak references.
 */
package com.bridevia.news.data;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bridevia.news.listener.LocationListener;
import com.bridevia.news.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class LocationManager {
    /**
     * Weak references let listeners be collected without unregistering; collected entries stay in
     * the map and notifyLocation skips them.
     */
    private static HashMap<String, WeakReference<LocationListener>> listeners = new HashMap<>();
    private static LocationManager instance;
    private static final String TAG = "LocationManager";
    private AMapLocation lastLocation;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null callback clears lastLocation but notifies nobody, so getLastLocation can
            // return null after an earlier fix.
            lastLocation = location;
            if (lastLocation != null) {
                LogUtil.logError(TAG, "onLocationChanged  " + location.getCity() + " " + location.getDistrict());
                notifyLocation(lastLocation);
            }
        }
    };

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        locationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位场景
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //设置单次定位返回最新结果
        locationOption.setOnceLocationLatest(true);
        //关闭缓存机制
        locationOption.setLocationCacheEnable(false);
        //是否联网获取地址信息
        locationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Needs init first, since locationClient is only created there.
     */
    public void restart() {
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    private void notifyLocation(AMapLocation aLocation) {
        for (WeakReference<LocationListener> listener : listeners.values()) {
            if (listener != null && listener.get() != null) {
                listener.get().onLocation(aLocation);
            }
        }
    }

}
