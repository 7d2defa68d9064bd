package com.zenlara.sdk.ad.http.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenlara.sdk.ad.AdLog;
import com.zenlara.sdk.ad.ErrorMsg;
import com.zenlara.sdk.ad.http.HttpEnum;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.zenlara.sdk.ad.http.client.toolbox.FileRequest;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zenlara.sdk.ad.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.ImageHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.TextHttpResponseCallBack;

import java.util.Map;

public class HttpRequestUtils {

    private static final String      TAG = "HttpRequestUtils";
    /**
     * 超时时间,单位:毫秒
     */
    private int                   initialTimeoutMs = 7 * 1000;

    private int                   maxNumRetries = 0;
    private float                 backoffMultiplier = 1.0f;
    private RetryPolicy           retryPolicy = new DefaultRetryPolicy(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    private static volatile RequestQueue reqQueue;
    private long                  starttimes = 0;

    private Context                    context;
    private BinaryHttpResponseCallBack binaryHttpResponseCallBack;
    private ImageHttpResponseCallBack  imageHttpResponseCallBack;
    private TextHttpResponseCallBack   textHttpResponseCallBack;

    private HttpRequestUtils(Context mContext, BinaryHttpResponseCallBack mBinaryHttpResponseCallBack) {
        this.context = mContext;
        this.binaryHttpResponseCallBack = mBinaryHttpResponseCallBack;
    }

    private HttpRequestUtils(Context mContext, ImageHttpResponseCallBack mImageHttpResponseCallBack) {
        this.context = mContext;
        this.imageHttpResponseCallBack = mImageHttpResponseCallBack;
    }

    private HttpRequestUtils(Context mContext, TextHttpResponseCallBack mTextHttpResponseCallBack) {
        this.context = mContext;
        this.textHttpResponseCallBack = mTextHttpResponseCallBack;
    }

    public static HttpRequestUtils getTextHttpRequest(Context mContext, TextHttpResponseCallBack mTextHttpResponseCallBack) {
        return new HttpRequestUtils(mContext, mTextHttpResponseCallBack);
    }

    public static HttpRequestUtils getImageHttpRequest(Context mContext, ImageHttpResponseCallBack mImageHttpResponseCallBack) {
        return new HttpRequestUtils(mContext, mImageHttpResponseCallBack);
    }

    public static HttpRequestUtils getBinaryHttpRequest(Context mContext, BinaryHttpResponseCallBack mBinaryHttpResponseCallBack) {
        return new HttpRequestUtils(mContext, mBinaryHttpResponseCallBack);
    }

    public static RequestQueue getReqQueue(Context context) {
        if (reqQueue == null) {
            synchronized (HttpRequestUtils.class) {
                if (reqQueue == null) {
                    reqQueue = Volley.newRequestQueue(context);
                }
            }
        }
        return reqQueue;
    }

    /* ============================================================二进制文件下载============================================================= */
    private Response.Listener<byte[]> binaryRequestListener = new Response.Listener<byte[]>() {
        @Override
        public void onResponse(byte[] response) {
            AdLog.i(TAG, "binaryRequestListener onResponse success");
            if (null != binaryHttpResponseCallBack) {
                binaryHttpResponseCallBack.onResponse(response);
            }
        }
    };

    private Response.ErrorListener binaryRequestErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            AdLog.i(TAG, "binaryRequestErrorListener onErrorResponse");
            if (null != binaryHttpResponseCallBack && null != error) {
                binaryHttpResponseCallBack.onErrorResponse(HttpEnum.HttpStatus.REQUEST_ERROE.getValue(), error.getMessage(), error.getCause());
            }
        }
    };

    public void getBinaryRequest(String url) {
        // 取得Request
        FileRequest fileRequest = new FileRequest(Request.Method.GET, url, binaryRequestListener, binaryRequestErrorListener);
        // 将请求加入全局队列中
        if (null != binaryHttpResponseCallBack) {
            addToRequestQueue(fileRequest, binaryHttpResponseCallBack.getClass().getName());
        }
    }

    /*================================================================图片下载============================================================= */
    private Response.Listener<Bitmap> imageRequestListener = new Response.Listener<Bitmap>() {
        @Override
        public void onResponse(Bitmap response) {
            AdLog.i(TAG, "imageRequestListener onResponse success");
            if (null != imageHttpResponseCallBack) {
                imageHttpResponseCallBack.onResponse(response);
            }
        }
    };

    private Response.ErrorListener imageRequestErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            AdLog.i(TAG, "imageRequestListener onErrorResponse");
            if (null != imageHttpResponseCallBack && null != error) {
                imageHttpResponseCallBack.onErrorResponse(HttpEnum.HttpStatus.REQUEST_ERROE.getValue(), error.getMessage(), error.getCause());
            }
        }
    };

    public void getImageRequest(String imageUrl) {
        // 取得Request
        ImageRequest imageRequest = new ImageRequest(imageUrl, imageRequestListener, 0, 0, Bitmap.Config.RGB_565, imageRequestErrorListener);
        // 将请求加入全局队列中
        if (null != imageHttpResponseCallBack) {
            addToRequestQueue(imageRequest, imageHttpResponseCallBack.getClass().getName());
        }
    }

    /* ============================================================ JSON ============================================================= */
    private Response.Listener<String>   listener      = new Response.Listener<String>() {

                                                          @Override
                                                          public void onResponse(String response) {
                                                              try {
                                                                  long runTimes = System.currentTimeMillis() - starttimes;
                                                                  starttimes = System.currentTimeMillis();
                                                                  AdLog.i(TAG, "response runTimes = " + runTimes + "response =" + response);
                                                                  if (null != textHttpResponseCallBack) {
                                                                      textHttpResponseCallBack.onSuccessResponse(response);
                                                                  } else {
                                                                      AdLog.i(TAG, "volleyResponse = null");
                                                                  }
                                                              } catch (Exception e) {
                                                                  AdLog.e(TAG, e);
                                                              }
                                                          }
                                                      };

    private Response.ErrorListener      errorListener = new Response.ErrorListener() {

                                                          @Override
                                                          public void onErrorResponse(VolleyError error) {
                                                              AdLog.i(TAG, "onErrorResponse ");
                                                              if (null != textHttpResponseCallBack && null != error) {
                                                                  int code = ErrorMsg.ServerError.getCode();
                                                                  if (error.networkResponse != null) {
                                                                      code = error.networkResponse.statusCode;
                                                                  }
                                                                  textHttpResponseCallBack.onErrorResponse(code, error.getLocalizedMessage(), error.fillInStackTrace());
                                                              } else {
                                                                  AdLog.i(TAG, "volleyResponse = null");
                                                              }
                                                          }
                                                      };

    private <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        HttpRequestUtils.getReqQueue(context).add(req);
    }

    private <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        HttpRequestUtils.getReqQueue(context).add(req);
    }

    @SuppressWarnings("unused")
    private static void cancelPendingRequests(Object tag) {
        if (reqQueue != null) {
            reqQueue.cancelAll(tag);
        }
    }

    class VollyRetryPolicy<T> extends DefaultRetryPolicy {

        private Request<T> request;

        public VollyRetryPolicy(Request<T> request) {
            super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
            this.request = request;
        }

        @Override
        public void retry(VolleyError error) throws VolleyError {
            super.retry(error);
            
            if (hasAttemptRemaining()) {
                useSpareURL();
            }
        }

        private void useSpareURL() {
            String url = request.getUrl();
            request.setRedirectUrl(url);
        }
    }

    public void getByVolly(Map<String, String> paraMap, String url) {
        String paramStr = "";
        if (null != paraMap) {
            for (Map.Entry<String, String> entry : paraMap.entrySet()) {
                String k = entry.getKey();
                String v = entry.getValue();
                if (TextUtils.isEmpty(paramStr)) {
                    paramStr = "?";
                } else {
                    paramStr += "&";
                }
                paramStr += k + "=" + v;
            }
        }

        starttimes = System.currentTimeMillis();
        url += paramStr;
        AdLog.i(TAG, "getByVolly requestUrl = " + url);

        StringRequest stringRequest = new StringRequest(url, listener, errorListener);
        stringRequest.setRetryPolicy(retryPolicy);
        if (null != textHttpResponseCallBack) {
            addToRequestQueue(stringRequest,textHttpResponseCallBack.getClass().getName());
        } else {
            AdLog.i(TAG, "volleyResponse = null");
        }

    }

    public void postByVolly(final Map<String, String> param, String url) {

        starttimes = System.currentTimeMillis();
        AdLog.i(TAG, "postByVolly url = " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return param;
            }
        };

        stringRequest.setRetryPolicy(retryPolicy);
        if (null != textHttpResponseCallBack) {
            addToRequestQueue(stringRequest,textHttpResponseCallBack.getClass().getName());
        } else {
            AdLog.i(TAG, "volleyResponse = null");
        }
    }

}
