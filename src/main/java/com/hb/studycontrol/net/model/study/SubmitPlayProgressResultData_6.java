/*
 * Holds the platform-6 reply to a progress submit. Like the platform-5 reply it returns the local
 * record id, but the platform's position and progress come inside a CoreModel block.
 */
package com.hb.studycontrol.net.model.study;

import java.io.Serializable;

/**
 * 平台6 提交进度返回数据
 */
public class SubmitPlayProgressResultData_6 implements Serializable {

	private String courseId;// 课程Id
	private String courseWareId;// 课件Id
	private long recordId;// 本地学习记录Id(原样带回)
	private CoreModel core;// 学习记录

	/**
	 * Never null: a missing block reads as an empty one.
	 */
	public CoreModel getCore() {
		// A reply without the block yields an empty record whose position and progress read zero
		// instead of null.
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

	public long getRecordId() {
		return recordId;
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

	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}
}
