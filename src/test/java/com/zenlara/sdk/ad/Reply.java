package com.zenlara.sdk.ad;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlara.sdk.ad.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.ImageHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.TextHttpResponseCallBack;

import org.json.JSONArray;

/**
 * The app's side of a request, for the tests and the example: records what the callback got
 * and waits for it by idling the main looper, where Volley delivers.
 */
public class Reply implements TextHttpResponseCallBack, BinaryHttpResponseCallBack, ImageHttpResponseCallBack,
        Response.Listener<JSONArray>, Response.ErrorListener {

    public Object value;
    public Integer errorCode;
    public Object error;

    public void onSuccessResponse(String response) {
        value = response;
    }

    public void onResponse(byte[] response) {
        value = response;
    }

    public void onResponse(Bitmap response) {
        value = response;
    }

    public void onResponse(JSONArray response) {
        value = response;
    }

    public void onErrorResponse(int code, String message, Throwable throwable) {
        errorCode = code;
        error = throwable;
    }

    public void onErrorResponse(VolleyError volleyError) {
        error = volleyError;
    }

    public Reply await() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (value == null && errorCode == null && error == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within 15 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return this;
    }
}
