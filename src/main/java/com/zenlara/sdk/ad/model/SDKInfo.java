package com.zenlara.sdk.ad.model;

/**
 * 每个请求都带的SDK信息
 */
public class SDKInfo {

    private String appId;

    private String sdkVersion = "1.0.0";

    public SDKInfo(String appId) {
        this.appId = appId;
    }
}
