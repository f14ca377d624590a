/*
 * Sends the study platform requests synchronously on the calling thread. Each method puts its
 * fields into a data object, wraps it with toRequest and sends it with HttpUtil to StudyControl's
 * current server host. The JSON reply is parsed into a ResultObject. The init calls go through
 * getRquestUrl_hb and the submit calls through postRequestPortal_hb. The submit methods parse
 * their numeric Strings inside the try, so a malformed number is logged and gives null just like a
 * network failure.
 */
package com.hb.studycontrol.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hb.common.android.util.Logger;
import com.hb.studycontrol.StudyControl;
import com.hb.studycontrol.net.http.HttpUtil;
import com.hb.studycontrol.net.model.ResultObject;

/**
 * 学习平台请求. Each builds {"data":{...}}, sends it to the study platform base
 * (StudyControl's server host, ending with "/") and parses the reply
 * {"head":{"code","message"},"data":{...}} into a ResultObject; on any failure it logs and
 * returns null (what 1).
 * <ul>
 * <li>playInit_5: GET user/studyPlatform/playInit_5 {userId,classId,courseId,courseWareId}
 * -> {userId,classId,courseId,courseWareId,studySchedule,studyCurrentScale,intervalTime,primaryKey,customData}</li>
 * <li>submitPlayProgress_5: POST user/studyPlatform/submitPlayProgress_5 {primaryKey,userId,classId,courseId,
 * courseWareId,studyCurrentScale,recordId,customData} -> {courseId,courseWareId,recordId,studyCurrentScale}</li>
 * <li>playInit_6: GET user/studyPlatform/playInit_6 {userId,classId,courseId,courseWareId,token,abilityId,type,recordId}
 * -> {userId,classId,courseId,courseWareId,originalAbilityId,core{lessonId,studySchedule,studyCurrentScale,
 * primaryKey,timingMode,token,lessonStatus,courseRecordId,coursewareRecordId},objectives{policy{intervalTime}}}</li>
 * <li>submitPlayProgress_6: POST user/studyPlatform/submitPlayProgress_6 {userId,classId,courseId,courseWareId,
 * primaryKey,studyCurrentScale,studySchedule,position,coursewareRecordId,token,lessonStatus,courseRecordId,
 * recordId,timingMode,originalAbilityId} -> {courseId,courseWareId,recordId,core{studySchedule,studyCurrentScale}}</li>
 * </ul>
 * Positions are seconds (pdf: page number); recordId is the local record id and comes back unchanged.
 */
public class StudyPlayNetwork {

	/**
	 * Wraps the fields one level down: {"userId":"7"} becomes {"data":{"userId":"7"}}.
	 */
	private static String toRequest(JSONObject data) {
		JSONObject request = new JSONObject();
		request.put("data", data);
		return request.toJSONString();
	}

	public static ResultObject playInit_5(String userId, String classId, String courseId, String courseWareId) {
		JSONObject data = new JSONObject();
		data.put("userId", userId);
		data.put("classId", classId);
		data.put("courseId", courseId);
		data.put("courseWareId", courseWareId);

		// Stays null when the request or the parse throws, so callers must be ready for a null
		// result.
		ResultObject result = null;
		try {
			// The host is read on each call, so a changed server property applies to the next
			// request.
			result = JSON.parseObject(HttpUtil.getRquestUrl_hb(StudyControl.getInstance().getServerHost(),
					"user/studyPlatform/playInit_5", toRequest(data)), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "playInit_5  error:", e);
		}
		return result;
	}

	public static ResultObject submitPlayProgress_5(String primaryKey, String userId, String classId,
			String courseId, String courseWareId, String position, String recordId, String customData) {
		ResultObject result = null;
		try {
			JSONObject data = new JSONObject();
			data.put("primaryKey", primaryKey);
			data.put("userId", userId);
			data.put("classId", classId);
			data.put("courseId", courseId);
			data.put("courseWareId", courseWareId);
			// The position arrives as text and goes out as a number under the key
			// studyCurrentScale. A non-numeric value throws NumberFormatException, which the catch
			// below turns into a null result.
			data.put("studyCurrentScale", Long.parseLong(position));
			// Sent as a JSON number, so "42" goes out as 42.
			data.put("recordId", Long.parseLong(recordId));
			data.put("customData", customData);

			// POST here, where the init calls use the GET helper.
			result = JSON.parseObject(HttpUtil.postRequestPortal_hb(StudyControl.getInstance().getServerHost(),
					"user/studyPlatform/submitPlayProgress_5", toRequest(data)), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "submitPlayProgress_5  error:", e);
		}
		return result;
	}

	public static ResultObject playInit_6(String userId, String classId, String courseId, String courseWareId,
			String token, String abilityId, String type, String recordId) {
		JSONObject data = new JSONObject();
		data.put("userId", userId);
		data.put("classId", classId);
		data.put("courseId", courseId);
		data.put("courseWareId", courseWareId);
		data.put("token", token);
		data.put("abilityId", abilityId);
		data.put("type", type);
		// Here recordId stays a string in the JSON, not a number as in the submit calls.
		data.put("recordId", recordId);

		ResultObject result = null;
		try {
			result = JSON.parseObject(HttpUtil.getRquestUrl_hb(StudyControl.getInstance().getServerHost(),
					"user/studyPlatform/playInit_6", toRequest(data)), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "playInit_6  error:", e);
		}
		return result;
	}

	public static ResultObject submitPlayProgress_6(String userId, String classId, String courseId,
			String courseWareId, String primaryKey, String studyCurrentScale, String studySchedule,
			String position, String coursewareRecordId, String token, String lessonStatus,
			String courseRecordId, String recordId, String timingMode, String originalAbilityId) {
		ResultObject result = null;
		try {
			JSONObject data = new JSONObject();
			data.put("userId", userId);
			data.put("classId", classId);
			data.put("courseId", courseId);
			data.put("courseWareId", courseWareId);
			data.put("primaryKey", primaryKey);
			// The three numeric fields are parsed as int, float and int. "12.5" works for
			// studySchedule, but the same text for studyCurrentScale or position throws, and the
			// method returns null.
			data.put("studyCurrentScale", Integer.parseInt(studyCurrentScale));
			data.put("studySchedule", Float.parseFloat(studySchedule));
			data.put("position", Integer.parseInt(position));
			data.put("coursewareRecordId", coursewareRecordId);
			data.put("token", token);
			data.put("lessonStatus", lessonStatus);
			data.put("courseRecordId", courseRecordId);
			// Parsed as long, which matches the long recordId passed to
			// StudyPlayApi.submitPlayProgress_6.
			data.put("recordId", Long.parseLong(recordId));
			data.put("timingMode", timingMode);
			data.put("originalAbilityId", originalAbilityId);

			result = JSON.parseObject(HttpUtil.postRequestPortal_hb(StudyControl.getInstance().getServerHost(),
					"user/studyPlatform/submitPlayProgress_6", toRequest(data)), ResultObject.class);
		} catch (Exception e) {
			// Any exception, from the network or from parsing, is logged under the tag network and
			// leaves result null.
			Logger.e("network", "submitPlayProgress_6  error:", e);
		}
		return result;
	}
}
