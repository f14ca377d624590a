/*
 * Serializable bean describing one teacher, holding the id, name, title, photo path, introduction,
 * remark, speech content and platform info, all stored as strings and returned exactly as set.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;

/**
 * 教师信息
 */
public class TeacherModel implements Serializable {

	/**
	 * None of the getters replace null, so each field reads as null until set.
	 */
	private String						speechContent;				// 教师寄语
	private String						teacherId;					// 教师Id
	private String						teacherIntroduction;		// 简介
	private String						teacherName;				// 教师姓名
	private String						teacherPicPath;				// 照片路径
	/**
	 * A free string; nothing here parses or checks its content.
	 */
	private String						teacherPlatformInfo;		// 教师平台信息
	private String						teacherRemark;				// 描述
	private String						teacherTitle;				// 教师职称

	public String getSpeechContent() {
		return speechContent;
	}

	/**
	 * Unlike SubjectModel, this class keeps default identity equality, so two instances with the
	 * same teacher id are not equal and may both sit in one set.
	 */
	public String getTeacherId() {
		return teacherId;
	}

	public String getTeacherIntroduction() {
		return teacherIntroduction;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public String getTeacherPicPath() {
		return teacherPicPath;
	}

	public String getTeacherPlatformInfo() {
		return teacherPlatformInfo;
	}

	public String getTeacherRemark() {
		return teacherRemark;
	}

	public String getTeacherTitle() {
		return teacherTitle;
	}

	public void setSpeechContent(String speechContent) {
		this.speechContent = speechContent;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public void setTeacherIntroduction(String teacherIntroduction) {
		this.teacherIntroduction = teacherIntroduction;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setTeacherPicPath(String teacherPicPath) {
		this.teacherPicPath = teacherPicPath;
	}

	public void setTeacherPlatformInfo(String teacherPlatformInfo) {
		this.teacherPlatformInfo = teacherPlatformInfo;
	}

	public void setTeacherRemark(String teacherRemark) {
		this.teacherRemark = teacherRemark;
	}

	public void setTeacherTitle(String teacherTitle) {
		this.teacherTitle = teacherTitle;
	}

}
