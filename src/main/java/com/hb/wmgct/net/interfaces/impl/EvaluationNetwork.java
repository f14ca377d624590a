/*
 * Static calls for the evaluation result screens. Each puts its parameters into a HashMap, wraps
 * it in a RequestObject, sends it with HttpUtil.getRquestUrl_hb to the AppConfig host, and parses
 * the reply into a ResultObject with fastjson. Replies are returned as parsed, with no typed
 * conversion and no local data. Failures are logged through Logger and yield null when no reply
 * was parsed.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;

import java.util.HashMap;

public class EvaluationNetwork {

	/**
	 * 获取能力走势图
	 * 
	 * @param orderByDay
	 *            走势统计的天数
	 * @return
	 */
	public static ResultObject getAbilityTrend(Integer orderByDay) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// orderByDay is the number of days the trend covers and is sent as given, null included.
		map.put("orderByDay", orderByDay);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
					.getServerHost(),
					"user/evalutionResult/getAbilityTrendChartInfo",
					request.toString());
			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Logger.e("network", "getAbilityTrend  error:", e);
		}
		return ret;
	}

	/**
	 * 获取综合评测情况
	 * 
	 * answerPaperId为空字符串时不传该参数；不为空字符串时根据answerPaperId获取对应答卷的综合评测
	 * 
	 * @param answerPaperId
	 * @return
	 */
	public static ResultObject getComprehensiveEvaluation(String answerPaperId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// A null or empty answerPaperId is left out of the map, so the request has no
		// answerPaperId key at all rather than an empty value. For example, "" sends an empty map,
		// while a real id sends one entry.
		if (answerPaperId != null && !answerPaperId.equals("")) {
			map.put("answerPaperId", answerPaperId);
		}

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
					.getServerHost(),
					"user/evalutionResult/getComprehensiveResultInfo",
					request.toString());
			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Logger.e("network", "getComprehensiveEvaluation  error:", e);
		}
		return ret;
	}

	/**
	 * 根据分类获取综合评测数据
	 * 
	 * answerPaperId为空字符串时不传该参数；不为空字符串时根据answerPaperId获取对应答卷的评测数据
	 * 
	 * @param answerPaperId
	 * @param type
	 *            分类
	 * @return
	 */
	public static ResultObject getEvaluationByType(String answerPaperId,
			Integer type) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (answerPaperId != null && !answerPaperId.equals("")) {
			map.put("answerPaperId", answerPaperId);
		}
		// type is always sent, whether or not answerPaperId was added.
		map.put("type", type);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
					.getServerHost(),
					"user/evalutionResult/getSubjectOrQuestionInfo",
					request.toString());
			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Logger.e("network", "getEvaluationByType  error:", e);
		}
		return ret;
	}

	/**
	 * 获取综合评测报告的分享链接
	 * 
	 * @param answerPaperId
	 * @return
	 */
	public static ResultObject getEvaluationShareUrl(String answerPaperId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Unlike the other calls in this class, the id is put in unconditionally, even when it is
		// null or empty.
		map.put("answerPaperId", answerPaperId);

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
					.getServerHost(), "", request.toString());
			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Logger.e("network", "getEvaluationShareUrl  error:", e);
		}
		return ret;
	}

	/**
	 * 成绩击败哪些院校
	 * 
	 * answerPaperId为空字符串时不传该参数；不为空字符串时根据answerPaperId获取对应答卷的院校成绩击败情况
	 * 
	 * @param answerPaperId
	 * @return
	 */
	public static ResultObject getSchoolConquer(String answerPaperId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The same rule as getComprehensiveEvaluation applies: a null or empty answerPaperId is
		// not sent.
		if (answerPaperId != null && !answerPaperId.equals("")) {
			map.put("answerPaperId", answerPaperId);
		}

		RequestObject request = new RequestObject();
		request.setData(map);

		ResultObject ret = null;
		try {
			String result = HttpUtil.getRquestUrl_hb(AppConfig.getInstance()
					.getServerHost(),
					"user/evalutionResult/getCollegeBeatRate",
					request.toString());
			// The parsed reply goes back to the caller unchanged.
			ret = JSON.parseObject(result, ResultObject.class);
		} catch (Exception e) {
			// http请求错误
			Logger.e("network", "getSchoolConquer  error:", e);
		}
		return ret;
	}

}
