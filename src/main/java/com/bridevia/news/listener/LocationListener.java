package com.bridevia.news.listener;

import com.amap.api.location.AMapLocation;

/**
 * 定位信息的回调接口
 */
public interface LocationListener {

    /**
     * 位置更新回调接口
     * @param aMapLocation       地图定位的实体
     */
    void onLocation(AMapLocation aMapLocation);

}
