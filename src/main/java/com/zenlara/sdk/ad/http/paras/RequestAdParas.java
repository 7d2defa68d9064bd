package com.zenlara.sdk.ad.http.paras;

import android.content.Context;

import com.zenlara.sdk.ad.SDKClass;

public class RequestAdParas extends BaseParas {

	/**
	 * 	广告ID
	 */
	private String advertisingId;
	
	/**
	 * 广告数量
	 */
	private int    advertisingNum;
	
	 /**
     * 当前的应用包名
     */
    private String packageName;
    
    private String packageNameUN;
   
    /**
     * 显示窗口的宽
     */
    private int    width;

    /**
     * 显示窗口的高
     */
    private int    height;
    
    private String advertisingSpaceId;
	
	private long   time;
	
	private String   sign;
	
	private String   keyword;
	
	private String   appList;
	
	private String   sdkType;
	
	
    public void setAdvertisingId(String advertisingId) {
		this.advertisingId = advertisingId;
	}

	public RequestAdParas(final Context context, String appId, final String advertisingId, int advertisingNum, String packageName,
			int width, int height, String advertisingSpaceId, long time, String keyword, String sign, String _appList, String _packageNameUN) {
		super(context, appId);
		
		this.advertisingSpaceId = advertisingSpaceId;
		this.time = time;
		this.sign = sign;
		this.keyword = keyword;
		
		this.advertisingId = advertisingId;
		this.advertisingNum = advertisingNum;
		this.packageName = packageName;
		this.width = width;
		this.height = height;
		this.appList = _appList;
		this.packageNameUN = _packageNameUN;
		sdkType = getSdkType();
	}

	public static String getSdkType() {
		String sdkType = "0";
		if (SDKClass.hasGDT) {
			sdkType += ",1";
		}
		return sdkType;
	}
	
}
