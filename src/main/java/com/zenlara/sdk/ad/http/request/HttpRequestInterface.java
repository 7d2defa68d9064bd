package com.zenlara.sdk.ad.http.request;

import com.zenlara.sdk.ad.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.ImageHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.TextHttpResponseCallBack;

import java.util.Map;

/**
 * 请求接口
 * 
 */
public interface HttpRequestInterface {

	/**
	 * 
	 * 发送GET请求
	 */
	void getResponseJson(String url, Map<String, String> map, TextHttpResponseCallBack mTextHttpResponseCallBack);
	
	/**
	 * 
	 * 发送POST请求
	 */
	void postResponseJson(String mUrl, Map<String, String> map, TextHttpResponseCallBack mTextHttpResponseCallBack);
	
	/**
	 * 
	 * 发送GET请求（下载二进制）
	 * @param mUrl
	 * @param mBinaryHttpResponseCallBack
	 */
	void getDownloadFile(String mUrl, BinaryHttpResponseCallBack mBinaryHttpResponseCallBack);
	
	/**
	 * 
	 * 发送GET请求（下载图片文件）
	 * @param mUrl
	 * @param mImageHttpResponseCallBack
	 */
	void getDownloadImage(String mUrl, ImageHttpResponseCallBack mImageHttpResponseCallBack);
	
}
