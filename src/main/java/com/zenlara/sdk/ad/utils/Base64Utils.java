package com.zenlara.sdk.ad.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 请求协议的编码:UTF-8字节与密钥异或后Base64
 */
public class Base64Utils {

    /**
     * SDK与广告服务器共用的密钥
     */
    public static String genKey() {
        return "zenlara.sdk.ad";
    }

    public static String myEncode(String text, String key) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= keyBytes[i % keyBytes.length];
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
