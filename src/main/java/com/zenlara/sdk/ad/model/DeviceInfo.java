package com.zenlara.sdk.ad.model;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 每个请求都带的设备信息
 */
public class DeviceInfo {

    private String brand;

    private String model;

    private String osVersion;

    private int    screenWidth;

    private int    screenHeight;

    public DeviceInfo(Context context) {
        brand = Build.BRAND;
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
