package com.zenlara.sdk.ad.http.paras;

import android.content.Context;
import android.text.TextUtils;

import com.zenlara.sdk.ad.model.Column;
import com.zenlara.sdk.ad.model.DeviceInfo;
import com.zenlara.sdk.ad.model.SDKInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

	/**
     * 接口请求基本对象
     *
     */
	public abstract class BaseParas {
		
		@Column(isParas=false)
		private SDKInfo sdkInfo;
		
		@Column(isParas=false)
		private DeviceInfo deviceInfo;
		
		@Column(isParas=false)
		private Map<String, String> requestParams = new HashMap<String, String>();
		
		@Column(isParas=false)
		private String appId;
		
		@Column(isParas=false)
		private Context context;

		public Context getContext() {
			return context;
		}

		public String getAppId() {
			return appId;
		}

		public SDKInfo getSdkInfo() {
			return sdkInfo;
		}

		public DeviceInfo getDeviceInfo() {
			return deviceInfo;
		}

		public void setSdkInfo(SDKInfo sdkInfo) {
			this.sdkInfo = sdkInfo;
		}

		public void setDeviceInfo(DeviceInfo deviceInfo) {
			this.deviceInfo = deviceInfo;
		}

		public Map<String, String> getRequestParams() {
			return requestParams;
		}
		
		public BaseParas(Context context, String appId) {
			super();
			this.appId = appId ;
			this.context = context ;
		}
		
		public Map<String, String> constructionParas() {
			Map<String, String> requestParams = null;
			try {
				sdkInfo = new SDKInfo(appId);
				deviceInfo = new DeviceInfo(context);
				convertMap(deviceInfo, DeviceInfo.class);
				convertMap(sdkInfo, SDKInfo.class);
				
				convertMap(this, getClass());
				
				requestParams = getRequestParams();
			} catch (Exception e) {
				
			}
			return requestParams;
		}
		
		public void convertMap(Object model, Class<?> clazz) {
			if(null != model){
				Field[] fields = clazz.getDeclaredFields();
				for (Field field : fields) {
					String name = "";
					String value = null;
					try {
						field.setAccessible(true);
						name = field.getName();// 获取属性的名字
						if (null != field.get(model)) {
							value = String.valueOf(field.get(model));
						}
						
						if(field.isAnnotationPresent(Column.class)){
							Column cl = field.getAnnotation(Column.class);
							boolean isParas = cl.isParas();
							if(!isParas){ continue; }
							String fieldName = cl.name();
							if (!TextUtils.isEmpty(fieldName)) {
								// 如果指定了字段名
								name = fieldName;
							}
						}
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
						requestParams.put(name, value);
					}
				}
			}
		}
		
	}
