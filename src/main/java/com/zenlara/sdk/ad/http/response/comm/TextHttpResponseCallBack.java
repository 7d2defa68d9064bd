package com.zenlara.sdk.ad.http.response.comm;

public interface TextHttpResponseCallBack {

    void onSuccessResponse(String response);

    void onErrorResponse(int code, String message, Throwable throwable);
}
