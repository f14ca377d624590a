/*
 * Extends the same-named chapter model from another package with two extra fields, a courseware id
 * and an audition flag. It implements Serializable so instances can go through Java serialization.
 */
package com.hb.wmgct.net.model.course;

import java.io.Serializable;

/**
 *  @描述：    章节 + 获取我的笔记对应的课件
 */

public class ChapterModel extends com.hb.studycontrol.net.model.course.ChapterModel implements Serializable
{

	//获取我的笔记对应的课件ID
	private String coursewareId;
	//课件是否可试听
	private boolean auditionAble;

	public String getCoursewareId() {
		return coursewareId;
	}

	public boolean isAuditionAble() {
		return auditionAble;
	}

	public void setAuditionAble(boolean auditionAble) {
		this.auditionAble = auditionAble;
	}

	public void setCoursewareId(String coursewareId) {
		this.coursewareId = coursewareId;
	}
}
