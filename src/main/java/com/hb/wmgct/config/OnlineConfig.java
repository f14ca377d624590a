/*
 * Reads remote parameters from Umeng online configuration and always returns a usable value. A
 * missing, null or unparsable parameter falls back to the build flag, an empty string or a new
 * default object. updateOnlineConfigFromUmeng requests fresh values and registers a listener that
 * applies the log setting again when data arrives.
 */
package com.hb.wmgct.config;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.WmgctApplication;
import com.hb.wmgct.net.model.basicdata.GetCourseTypeListResultData;
import com.hb.wmgct.net.model.basicdata.HomeCommodityCountModel;
import com.umeng.analytics.MobclickAgent;

public class OnlineConfig {


	public static boolean isShowLog(){
		try {
			String showLog = MobclickAgent.getConfigParams(WmgctApplication.getContext(), "isShowLog");
			// Example: "TRUE" turns logging on, while "false", null or an exception falls back to
			// AppConfig.isDebugBuild.
			if (showLog!=null && "true".equalsIgnoreCase(showLog)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return AppConfig.isDebugBuild;
	}

	public static GetCourseTypeListResultData courseTypeList(){
		Object object = null;
		try{
			String json = MobclickAgent.getConfigParams(WmgctApplication.getContext(), "courseTypeList");
			if (json!=null) {
				// A parse error is caught, so object stays null and a new empty instance is
				// returned.
				object = JSON.parseObject(json, GetCourseTypeListResultData.class);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		if (object==null) {
			object = new GetCourseTypeListResultData();
		}
		return (GetCourseTypeListResultData) object;
	}

	public static String firToken(){
		String firToken = "";
		try {
			firToken = MobclickAgent.getConfigParams(WmgctApplication.getContext(), "firToken");
			if (firToken==null) {
				firToken = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return firToken;
	}

    public static HomeCommodityCountModel homeCommodityCount() {
        Object object = null;
		try{
			String json = MobclickAgent.getConfigParams(WmgctApplication.getContext(), "homeCommodityCount");
			if (json!=null) {
				object = JSON.parseObject(json, HomeCommodityCountModel.class);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		if (object==null) {
			object = new HomeCommodityCountModel();
		}
		return (HomeCommodityCountModel) object;
    }
	

	public static void updateOnlineConfigFromUmeng(){
		MobclickAgent.updateOnlineConfig(WmgctApplication.getContext());
		MobclickAgent.setOnlineConfigureListener(new OnlineConfigListener());
	}
	
	/**
	 * Applies the current remote or build-flag log setting to Logger.
	 */
	static void applyDebugMode(){
		boolean isShowLog = isShowLog();
		Logger.setDebug(isShowLog);
	}
}
