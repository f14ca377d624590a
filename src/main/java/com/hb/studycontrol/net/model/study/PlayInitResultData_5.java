/*
 * Holds the platform-5 reply to play initialization: the ids it concerns, saved progress and
 * position, the submit interval, the record key and custom data. Unlike PlayInitResultData_6,
 * position, progress and interval sit flat on this object rather than in nested blocks.
 */
package com.hb.studycontrol.net.model.study;

import java.io.Serializable;

/**
 * 平台5 播放初始化返回数据
 */
public class PlayInitResultData_5 implements Serializable {

	private String userId;// 用户Id
	private String classId;// 班级Id
	private String courseId;// 课程Id
	private String courseWareId;// 课件Id
	private long studySchedule;// 学习进度
	private long studyCurrentScale;// 上次学习到的位置
	/**
	 * StudyPlatformHandler uses the same convention in its own intervalTime, which also starts at
	 * -1 until initialization succeeds.
	 */
	private int intervalTime;// 提交进度的间隔(秒),-1不提交
	private String primaryKey;// 学习记录主键
	/**
	 * Not read or changed here, so it keeps the value it was given until it is sent back.
	 */
	private String customData;// 自定义数据,提交时带回

	public String getClassId() {
		return classId;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseWareId() {
		return courseWareId;
	}

	public String getCustomData() {
		return customData;
	}

	public int getIntervalTime() {
		return intervalTime;
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public long getStudyCurrentScale() {
		return studyCurrentScale;
	}

	public long getStudySchedule() {
		return studySchedule;
	}

	public String getUserId() {
		return userId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseWareId(String courseWareId) {
		this.courseWareId = courseWareId;
	}

	public void setCustomData(String customData) {
		this.customData = customData;
	}

	public void setIntervalTime(int intervalTime) {
		this.intervalTime = intervalTime;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	public void setStudyCurrentScale(long studyCurrentScale) {
		this.studyCurrentScale = studyCurrentScale;
	}

	public void setStudySchedule(long studySchedule) {
		this.studySchedule = studySchedule;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
