package com.zenlara.sdk.ad.http.paras;

import android.content.Context;

public class AdInitParas extends BaseParas {

	private String packageName;

    private String appList;

    private String sdkType;

	public AdInitParas(Context context, String appId, String packageName, String _appList) {
		super(context, appId);
		this.packageName = packageName;
		this.appList = _appList;
		sdkType = RequestAdParas.getSdkType();
	}

}
