/*
 * Holds the platform-5 reply to a progress submit: the course and courseware it concerns, the
 * local record id sent back, and the position the platform now holds.
 */
package com.hb.studycontrol.net.model.study;

import java.io.Serializable;

/**
 * 平台5 提交进度返回数据
 */
public class SubmitPlayProgressResultData_5 implements Serializable {

	private String courseId;// 课程Id
	private String courseWareId;// 课件Id
	private long recordId;// 本地学习记录Id(原样带回)
	/**
	 * A long, the same type as DBStudyRecord.platformStudyPosition.
	 */
	private long studyCurrentScale;// 平台记录的位置

	public String getCourseId() {
		return courseId;
	}

	public String getCourseWareId() {
		return courseWareId;
	}

	public long getRecordId() {
		return recordId;
	}

	public long getStudyCurrentScale() {
		return studyCurrentScale;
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

	public void setStudyCurrentScale(long studyCurrentScale) {
		this.studyCurrentScale = studyCurrentScale;
	}
}
