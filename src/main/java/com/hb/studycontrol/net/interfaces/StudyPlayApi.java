/*
 * Queues the four study platform calls on HttpTaskManager with a fixed task id each. Each call
 * passes the StudyPlayNetwork class name, the method name and an argument array. The array must
 * match that method's parameters in count and order, and all of them are Strings, so numbers are
 * turned into text here.
 */
package com.hb.studycontrol.net.interfaces;

import android.os.Handler;

import com.hb.studycontrol.net.http.HttpTaskManager;
import com.hb.studycontrol.net.interfaces.impl.StudyPlayNetwork;

/**
 * 学习平台接口: 播放初始化与提交学习进度.
 * Numbers travel to StudyPlayNetwork as Strings; the result (a ResultObject) reaches the handler
 * with the task id as msg.what.
 */
public class StudyPlayApi {

	/**
	 * 平台5 播放初始化 (1795)
	 */
	public static void playInit_5(Handler handler, String userId, String classId, String courseId,
			String courseWareId) {
		// Already Strings, in the same order as StudyPlayNetwork.playInit_5 declares them.
		Object params[] = { userId, classId, courseId, courseWareId };
		HttpTaskManager.getInstance().setTask(1795, handler,
				StudyPlayNetwork.class.getName(), "playInit_5", params);
	}

	/**
	 * 平台5 提交学习进度 (1796)
	 *
	 * @param position 学习到的位置(秒,pdf为页码)
	 * @param recordId 本地学习记录Id,由平台原样带回
	 */
	public static void submitPlayProgress_5(Handler handler, String primaryKey, String userId,
			String classId, String courseId, String courseWareId, long position, long recordId,
			String customData) {
		// position and recordId become text here and StudyPlayNetwork turns them back with
		// Long.parseLong, so a position of 125 travels as "125".
		Object params[] = { primaryKey, userId, classId, courseId, courseWareId,
				String.valueOf(position), String.valueOf(recordId), customData };
		HttpTaskManager.getInstance().setTask(1796, handler,
				StudyPlayNetwork.class.getName(), "submitPlayProgress_5", params);
	}

	/**
	 * 平台6 播放初始化 (1797)
	 *
	 * @param type ""/single/three/scorm/pdf
	 */
	public static void playInit_6(Handler handler, String userId, String classId, String courseId,
			String courseWareId, String token, String abilityId, String type, String recordId) {
		// recordId is already a String here, and StudyPlayNetwork sends it as a JSON string, not
		// as the number the submit calls send.
		Object params[] = { userId, classId, courseId, courseWareId, token, abilityId, type, recordId };
		HttpTaskManager.getInstance().setTask(1797, handler,
				StudyPlayNetwork.class.getName(), "playInit_6", params);
	}

	/**
	 * 平台6 提交学习进度 (1798)
	 *
	 * @param studyCurrentScale 学习到的位置
	 * @param studySchedule 学习进度(百分比,非按进度计时为0)
	 * @param recordId 本地学习记录Id,由平台原样带回
	 */
	public static void submitPlayProgress_6(Handler handler, String userId, String classId,
			String courseId, String courseWareId, String primaryKey, int studyCurrentScale,
			float studySchedule, int position, String coursewareRecordId, String token,
			String lessonStatus, String courseRecordId, long recordId, String timingMode,
			String originalAbilityId) {
		// The order must follow StudyPlayNetwork.submitPlayProgress_6: studySchedule 12.5f travels
		// as "12.5" and is read back with Float.parseFloat, and position comes right after it.
		Object params[] = { userId, classId, courseId, courseWareId, primaryKey,
				String.valueOf(studyCurrentScale), String.valueOf(studySchedule), String.valueOf(position),
				coursewareRecordId, token, lessonStatus, courseRecordId, String.valueOf(recordId),
				timingMode, originalAbilityId };
		HttpTaskManager.getInstance().setTask(1798, handler,
				StudyPlayNetwork.class.getName(), "submitPlayProgress_6", params);
	}
}
