/*
 * Static wrappers for GET requests under home/basicData on AppConfig's server host. Each one
 * builds a HashMap of parameters into a RequestObject and sends its toString() form with
 * HttpUtil.getRquestUrl_hb. The reply is parsed into a ResultObject with fastjson, and a failure
 * is logged under the "network" tag and yields null. The two getShareContent overloads also copy
 * the request values onto the parsed data. getActivityList parses a fixed reply instead of calling
 * the server and never returns null.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.basicdata.GetShareContentResultData;

import java.util.HashMap;

public class BasicDataNetwork {


	/**
	 * 视频指引，获取列表
	 */
	public static ResultObject getGuidanceVideoList(String pageNo,String pageSize) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		// Paging values go as strings here, while getTeacherList sends Integers.
		data.put("pageNo", pageNo);
		data.put("pageSize", pageSize);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getGuidanceVideo", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "getGuidanceVideoList  error:", e);
		}
		return resultObject;
	}

	/**
	 * 获取分享链接
	 */
	public static ResultObject getShareContent(Integer businessType,String businessValue) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("businessType", businessType);
		data.put("businessValue", businessValue);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getCourseOrExamShareUrl", requestObject.toString()), ResultObject.class);
			if (requestObject != null) {
				// getData converts the reply's data into GetShareContentResultData. If that yields
				// null, the parsed data is left as it came.
				GetShareContentResultData getShareContentResultData = ResultObject.getData(resultObject, GetShareContentResultData.class);
				if (getShareContentResultData != null) {
					// The request's own values are written onto the result so it carries which
					// item the link belongs to. For example, a call with type 1 and value "42"
					// returns data holding 1 and "42" even if the server left them out.
					getShareContentResultData.setBusinessType(businessType);
					getShareContentResultData.setBusinessValue(businessValue);
					resultObject.setData(getShareContentResultData);
				}
			}

		} catch (Exception e) {
			Logger.e("network", "getShareContent  error:", e);
		}
		return resultObject;
	}

	/**
	 * 获取分享链接
	 */
	public static ResultObject getShareContent(Integer businessType,String businessValue,
											   Integer tag) {
		// Same request and parsing as the two-argument overload; the extra tag is only attached to
		// the result, never sent.
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("businessType", businessType);
		data.put("businessValue", businessValue);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getCourseOrExamShareUrl", requestObject.toString()), ResultObject.class);
			if (requestObject != null) {
				GetShareContentResultData getShareContentResultData = ResultObject.getData(resultObject, GetShareContentResultData.class);
				if (getShareContentResultData != null) {
					getShareContentResultData.setBusinessType(businessType);
					getShareContentResultData.setBusinessValue(businessValue);
					// The caller's tag travels with the result and is otherwise unused here.
					getShareContentResultData.setTag(tag);
					resultObject.setData(getShareContentResultData);
				}
			}

		} catch (Exception e) {
			Logger.e("network", "getShareContent  error:", e);
		}
		return resultObject;
	}


	/**
	 * 获取科目
	 */
	public static ResultObject getSubjectList(String unuse) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();


		// An empty map is sent, so the argument does not reach the server.
		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getSubjectInfo", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "getSubjectList  error:", e);
		}
		return resultObject;
	}


	/**
	 * 获取章节
	 */
	public static ResultObject getChapterList(String subjectIds) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();

		// The whole subjectIds string goes under the singular key subjectId.
		data.put("subjectId", subjectIds);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getChapterInfo", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "getChapterList  error:", e);
		}
		return resultObject;
	}

	/**
	 * 获取列举
	 */
	public static ResultObject getEnumerationList(String chapterIDs) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("chapterId", chapterIDs);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			String strHttpResult = HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getEnumerationInfo", requestObject.toString());
			// The raw reply is logged at debug level before parsing, so it is visible even when
			// JSON.parseObject then fails.
			Logger.d("lt", "==strHttpResult==" + strHttpResult);
			resultObject = JSON.parseObject(strHttpResult, ResultObject.class);

		} catch (Exception e) {
			Logger.e("network", "getEnumerationList  error:", e);
		}
		return resultObject;
	}

	/**
	 * 获取老师信息
	 */
	public static ResultObject getTeacherList(Integer pageNo,Integer pageSize) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("pageNo", pageNo);
		data.put("pageSize", pageSize);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getTeacherInfo", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "getTeacherList  error:", e);
		}
		return resultObject;
	}

	/**
	 * 分享成功记录
	 */
	public static ResultObject shareSuccess(Integer businessType,String businessValue,Integer sharePlatForm) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("businessType", businessType);
		data.put("businessValue", businessValue);
		data.put("sharePlatForm", sharePlatForm);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			// Recording a share also uses GET, like the reads in this class, and the platform
			// value is passed as given.
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/isShareRecords", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "shareSuccess  error:", e);
		}
		return resultObject;
	}

	/**
	 * 获取广告位资源
	 */
	public static ResultObject getAdvertisementInfo(Integer advertAddress) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("advertAddress", advertAddress);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getAdvertisementInfoList", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "getAdvertisementInfo  error:", e);
		}
		return resultObject;
	}

	/**
	 * 获取地区院校
	 */
	public static ResultObject getProvinceSchoolList(String province) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();

		// The map stays empty, so the province argument is not sent.
		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "home/basicData/getApplySchoolList", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "getProvinceSchoolList  error:", e);
		}
		return resultObject;
	}

	/**
	 * 获取运营活动的列表
	 */
	public static ResultObject getActivityList(String moduleId) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		// This map is built, but the fixed reply below is parsed instead, so moduleId has no
		// effect on the result.
		data.put("type", moduleId);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			// 不请求服务器，直接解析固定的空活动列表
			resultObject = JSON.parseObject(
					"{\n    \"head\": {\n        \"code\": 200,\n        \"message\": \"\"\n    },\n    \"data\": {\n        \"activityList\": [\n        ]\n    }\n}",
					ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "getActivityList  error:", e);
		}

		// If parsing fails, a ResultObject with head code 600 is returned, so callers always get a
		// non-null object.
		if (resultObject == null) {
			resultObject = new ResultObject();
			resultObject.getHead().setCode(600);
		}
		return resultObject;
	}

}
