/*
 * Holds the platform-6 reply to play initialization. Progress and position live in the nested
 * CoreModel, and the submit interval in the ObjectivesModel policy, so callers read getCore() and
 * getObjectives().getPolicy().getIntervalTime().
 */
package com.hb.studycontrol.net.model.study;

import java.io.Serializable;

/**
 * 平台6 播放初始化返回数据
 */
public class PlayInitResultData_6 implements Serializable {

	private String userId;// 用户Id
	private String classId;// 班级Id
	private String courseId;// 课程Id
	private String courseWareId;// 课件Id
	private String originalAbilityId;// 能力Id
	private CoreModel core;// 学习记录
	private ObjectivesModel objectives;// 学习目标

	public String getClassId() {
		return classId;
	}

	/**
	 * Never null: a missing block reads as an empty one.
	 */
	public CoreModel getCore() {
		// The empty block is stored on first read, so callers can chain getters without null
		// checks, and later reads return that same instance, keeping any changes made to it.
		if (core == null) {
			core = new CoreModel();
		}
		return core;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseWareId() {
		return courseWareId;
	}

	/**
	 * Never null: a missing block reads as an empty one.
	 */
	public ObjectivesModel getObjectives() {
		// Same lazy default; an empty policy reads an interval of 0, not -1.
		if (objectives == null) {
			objectives = new ObjectivesModel();
		}
		return objectives;
	}

	public String getOriginalAbilityId() {
		return originalAbilityId;
	}

	public String getUserId() {
		return userId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setCore(CoreModel core) {
		this.core = core;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseWareId(String courseWareId) {
		this.courseWareId = courseWareId;
	}

	public void setObjectives(ObjectivesModel objectives) {
		this.objectives = objectives;
	}

	public void setOriginalAbilityId(String originalAbilityId) {
		this.originalAbilityId = originalAbilityId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
