/* Stand-in for Umeng's online-configuration listener (analytics service): called when online parameters arrive, which never happens here. */
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
