package com.zenlara.sdk.ad.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.zenlara.sdk.ad.AdLog;
import com.zenlara.sdk.ad.http.paras.AdInitParas;
import com.zenlara.sdk.ad.http.paras.RequestAdParas;
import com.zenlara.sdk.ad.http.response.comm.BinaryHttpResponseCallBack;
import com.zenlara.sdk.ad.http.response.comm.TextHttpResponseCallBack;
import com.zenlara.sdk.ad.utils.Base64Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequestServer {

	private static final String TAG = "HttpRequestServer";
	
	private static final String BASE_URL = "http://api.adserver.example/api/";

	/**
	 * 上下文对象
	 */
	private Context context;
	
	/**
	 * 请求对象
	 */
	private HttpRequestInterface httpRequestInterface;
	
	/**
	 * 
	 * @param mContext 上下文
	 */
	public HttpRequestServer(Context mContext) {
		super();
		this.context = mContext;
		httpRequestInterface = new HttpRequest(mContext);
	}
	
	/**
	 * SSP SDK接口初始化
	 * 
	 * @param mUrl 初始化地址
	 * @param appId 应用标识
	 * @param mPackageName 应用包名
	 * @param mTextHttpResponseCallBack
	 */
	public void adInit(String mUrl, String appId, String mPackageName, String _appList, TextHttpResponseCallBack mTextHttpResponseCallBack) {
		
		String url = getAbsoluteUrl(mUrl);
		AdInitParas adInitParas = new AdInitParas(context, appId, mPackageName, _appList);
		Map<String, String> map = adInitParas.constructionParas();
		if(null != httpRequestInterface && null != map){
			String jsonParas = parseJsonToString(map);
			if(!TextUtils.isEmpty(jsonParas)) {
				Map<String, String> requestParas = new HashMap<String, String>();
				requestParas.put("c", jsonParas);
				httpRequestInterface.postResponseJson(url, requestParas, mTextHttpResponseCallBack);
			}
		}
	}
	
	/**
	 * 请求广告
	 *  
	 * @param mUrl
	 * @param requestAdParas
	 * @param mTextHttpResponseCallBack
	 */
	public void requestAd(String mUrl, RequestAdParas requestAdParas, TextHttpResponseCallBack mTextHttpResponseCallBack) {
		String url = getAbsoluteUrl(mUrl);
		Map<String, String> map = requestAdParas.constructionParas();
		if(null != httpRequestInterface && null != map){
			parseJsonToString(map);
			httpRequestInterface.postResponseJson(url, map, mTextHttpResponseCallBack);
		}
	}
	
	/**
	 * 广告事件上传
	 * 
	 * @param mUrl
	 * @param mTextHttpResponseCallBack
	 */
	public void adActionReport(String mUrl, TextHttpResponseCallBack mTextHttpResponseCallBack){
		if(null != httpRequestInterface){
			httpRequestInterface.getResponseJson(mUrl, null, mTextHttpResponseCallBack);
		}
	}
	
	/**
	 * SDK 异常上传
	 */
	public void sdkExceptionReport(){
		
	}
	
	/**
	 * 下载jar
	 * @param mUrl
	 * @param mBinaryHttpResponseCallBack
	 */
	public void downloadJar(String mUrl, BinaryHttpResponseCallBack mBinaryHttpResponseCallBack) {
		if(null != httpRequestInterface){
			httpRequestInterface.getDownloadFile(mUrl, mBinaryHttpResponseCallBack);
		}
	}
	
	private String getAbsoluteUrl(String relativeUrl) {
		return BASE_URL + relativeUrl;
	}
	
	@SuppressWarnings("rawtypes")
	private String parseJsonToString(Map map) {
		String jsonStr = new JSONObject(map).toString();
		AdLog.v(TAG, "加密前 jsonStr=" + jsonStr);
		try {
			jsonStr = Base64Utils.myEncode(jsonStr, Base64Utils.genKey());
			AdLog.v(TAG, "加密后 jsonStr=" + jsonStr);
		} catch (Exception e) {
			jsonStr = "";
			e.printStackTrace();
			AdLog.e(TAG, e);
		}
		return jsonStr;
	}
}
