/*
 * Holds the study record block that platform-6 replies carry: record ids, resume position,
 * progress, timing mode, token and status. PlayInitResultData_6 and SubmitPlayProgressResultData_6
 * both embed it and create an empty instance when the reply has none, so in that case every field
 * reads null or zero.
 */
package com.hb.studycontrol.net.model.study;

import java.io.Serializable;

/**
 * 平台6 学习记录
 */
public class CoreModel implements Serializable {

	private String lessonId;// 课程记录Id
	/**
	 * A double here, while PlayInitResultData_5 carries progress as a long; DBStudyRecord also
	 * stores platform progress as a double.
	 */
	private double studySchedule;// 学习进度
	private int studyCurrentScale;// 上次学习到的位置
	private String primaryKey;// 学习记录主键
	/**
	 * A free string; the only value the comment names is schedule, and nothing here checks it.
	 */
	private String timingMode;// 计时方式,schedule按进度
	private String token;// 令牌
	private String lessonStatus;// 学习状态
	private String courseRecordId;// 课程学习记录Id
	private String coursewareRecordId;// 课件学习记录Id

	public String getCourseRecordId() {
		return courseRecordId;
	}

	public String getCoursewareRecordId() {
		return coursewareRecordId;
	}

	public String getLessonId() {
		return lessonId;
	}

	public String getLessonStatus() {
		return lessonStatus;
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public int getStudyCurrentScale() {
		return studyCurrentScale;
	}

	public double getStudySchedule() {
		return studySchedule;
	}

	public String getTimingMode() {
		return timingMode;
	}

	public String getToken() {
		return token;
	}

	public void setCourseRecordId(String courseRecordId) {
		this.courseRecordId = courseRecordId;
	}

	public void setCoursewareRecordId(String coursewareRecordId) {
		this.coursewareRecordId = coursewareRecordId;
	}

	public void setLessonId(String lessonId) {
		this.lessonId = lessonId;
	}

	public void setLessonStatus(String lessonStatus) {
		this.lessonStatus = lessonStatus;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	public void setStudyCurrentScale(int studyCurrentScale) {
		this.studyCurrentScale = studyCurrentScale;
	}

	public void setStudySchedule(double studySchedule) {
		this.studySchedule = studySchedule;
	}

	public void setTimingMode(String timingMode) {
		this.timingMode = timingMode;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
