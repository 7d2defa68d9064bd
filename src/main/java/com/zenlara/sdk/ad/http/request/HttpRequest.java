package com.zenlara.sdk.ad.http.request;

import android.content.Context;

import com.zenlara.sdk.ad.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.ImageHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.TextHttpResponseCallBack;

import java.util.Map;

public class HttpRequest implements HttpRequestInterface{

	private Context context;
	
	public HttpRequest(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public void getResponseJson(String url, Map<String, String> map, TextHttpResponseCallBack mTextHttpResponseCallBack) {
		HttpRequestUtils httpRequest = HttpRequestUtils.getTextHttpRequest(context, mTextHttpResponseCallBack);
		httpRequest.getByVolly(map, url);
	}
	
	@Override
	public void postResponseJson(String mUrl, Map<String, String> map,TextHttpResponseCallBack mTextHttpResponseCallBack) {
		HttpRequestUtils httpRequest = HttpRequestUtils.getTextHttpRequest(context, mTextHttpResponseCallBack);
        httpRequest.postByVolly(map, mUrl);
	}
	
	@Override
	public void getDownloadFile(String mUrl, BinaryHttpResponseCallBack mBinaryHttpResponseCallBack) {
		HttpRequestUtils httpRequest = HttpRequestUtils.getBinaryHttpRequest(context, mBinaryHttpResponseCallBack);
        httpRequest.getBinaryRequest(mUrl);
	}

	@Override
	public void getDownloadImage(String mUrl, ImageHttpResponseCallBack mImageHttpResponseCallBack) {
		HttpRequestUtils httpRequest = HttpRequestUtils.getImageHttpRequest(context, mImageHttpResponseCallBack);
		httpRequest.getImageRequest(mUrl);
	}

}
