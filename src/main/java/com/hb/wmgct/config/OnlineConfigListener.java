/*
 * Applies the log setting again through OnlineConfig.applyDebugMode whenever Umeng delivers online
 * config data; the data itself is ignored.
 */
package com.hb.wmgct.config;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

final class OnlineConfigListener implements UmengOnlineConfigureListener{
	@Override
	public void onDataReceived(JSONObject data) {
		OnlineConfig.applyDebugMode();
	}
}
