/*
 * Stand-in for Umeng's MobclickAgent (analytics and online-configuration service): records nothing. Its online
 * parameters are the ones the app's operators keep in that service; only "courseTypeList" (the course type filter
 * of "my courses", types as the backend's courseType) is set, every other key is unset and the callers' defaults apply.
 */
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

	private static final java.util.Map<String, String> ONLINE_PARAMS = java.util.Collections.singletonMap("courseTypeList",
			"{\"courseTypeList\":[{\"courseTypeId\":\"0\",\"courseTypeName\":\"全部课程\"},"
					+ "{\"courseTypeId\":\"2\",\"courseTypeName\":\"精讲班\"},{\"courseTypeId\":\"3\",\"courseTypeName\":\"强化班\"}]}");

	/** The online parameter of that key, or null when it is unset. */
	public static String getConfigParams(Context context, String key) {
		return ONLINE_PARAMS.get(key);
	}

	/** There is no online service to fetch from. */
	public static void updateOnlineConfig(Context context) {
	}

	/** Kept for the call's sake; no data ever arrives, so the listener is never called. */
	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
	}
}
