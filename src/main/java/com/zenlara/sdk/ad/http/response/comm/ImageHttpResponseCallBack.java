package com.zenlara.sdk.ad.http.response.comm;

import android.graphics.Bitmap;

public interface ImageHttpResponseCallBack {

    void onResponse(Bitmap response);

    void onErrorResponse(int code, String message, Throwable throwable);
}
