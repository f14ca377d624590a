/* Stand-in for Umeng's MobclickAgent (analytics and online-configuration service): records nothing and has no online parameters. */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

public final class MobclickAgent {

	private MobclickAgent() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}

	/** No online parameters exist, so every key is unset and the callers' defaults apply. */
	public static String getConfigParams(Context context, String key) {
		return null;
	}

	/** There is no online service to fetch from. */
	public static void updateOnlineConfig(Context context) {
	}

	/** Kept for the call's sake; no data ever arrives, so the listener is never called. */
	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
	}
}
