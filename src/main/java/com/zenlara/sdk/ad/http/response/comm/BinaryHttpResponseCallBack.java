package com.zenlara.sdk.ad.http.response.comm;

public interface BinaryHttpResponseCallBack {

    void onResponse(byte[] response);

    void onErrorResponse(int code, String message, Throwable throwable);
}
