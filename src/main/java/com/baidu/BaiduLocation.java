/*
 * Wraps one shared AMapLocationClient in static methods. init builds it with address lookup turned
 * on, start attaches a BaiDuLocationListener and begins locating, and stopLocation halts it.
 */
package com.baidu;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 定位: 高德定位客户端的静态封装, 结果交给 BaiDuLocationListener
 */
public class BaiduLocation {

    private static AMapLocationClient locationClient;

    public static void init(Context context) {
        // The application context is kept because the client sits in a static field that outlives
        // any single activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 监听器要读取省市区和地址
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
    }

    /**
     * init 之后调用; 监听器在第一次定位成功后调用 stopLocation
     */
    public static void start(BaiDuLocationListener listener) {
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    public static void stopLocation() {
        // Before init the field is still null, so stopping then does nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
}
