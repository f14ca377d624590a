/*
 * Serializable value object for one course, holding its id, name, picture path, study progress,
 * expiry date and chapter list. Two instances are equal when their course ids match, and a null id
 * is read as an empty string.
 */
package com.hb.studycontrol.net.model.course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程对象
 */
public class CourseModel implements Serializable {

	private String courseId;// 课程Id
	private String courseName;// 课程名称
	private String coursePicPath;
	private double schedule;// 学习进度
	private String validDate;// 有效截止日期
	private List<ChapterModel> chaptersList;// 章节集合

	@Override
	public boolean equals(Object o) {

		// Compares only course ids. Because getCourseId turns a null id into an empty string, two
		// courses without ids are equal and no NullPointerException arises here.
		return o != null && o instanceof CourseModel
				&& ((CourseModel) o).getCourseId().equals(this.getCourseId());
	}

	@Override
	public int hashCode() {
		return getCourseId().hashCode();
	}

	public List<ChapterModel> getChaptersList() {
		// When no list was set, a fresh empty list is returned but not stored, so items added to
		// it are lost.
		return this.chaptersList == null ? new ArrayList<ChapterModel>() : this.chaptersList;
	}

	public String getCourseId() {
		if(courseId==null){
			courseId="";
		}
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCoursePicPath() {
		return coursePicPath;
	}

	public double getSchedule() {
		return schedule;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setChaptersList(List<ChapterModel> chaptersList) {
		this.chaptersList = chaptersList;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setCoursePicPath(String coursePicPath) {
		this.coursePicPath = coursePicPath;
	}

	public void setSchedule(double schedule) {
		this.schedule = schedule;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}
}
