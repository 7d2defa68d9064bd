package com.zenlara.sdk.ad.http.paras;

import android.content.Context;

public class AdActionReportParas extends BaseParas {

	private int trackType;

	private String adId;

	private String slotId;

	private long time;

	private String sign;

	public AdActionReportParas(Context context, String appId, int trackType, String adId, String slotId, long time, String sign) {
		super(context, appId);
		this.trackType = trackType;
		this.adId = adId;
		this.slotId = slotId;
		this.time = time;
		this.sign = sign.toUpperCase();
	}
	
	

}
