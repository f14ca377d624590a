/*
 * ActiveAndroid model for T_DOWNLOAD_COURSE storing the owner userId, course id, name, picture
 * path, type and a timeout flag. The courseware list and three counters are not columns, so they
 * live only in memory and are filled by callers. equals compares courseId only, which lets list
 * lookups such as contains or indexOf find a course by id.
 */
package com.hb.wmgct.sqlite.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(name = "T_DOWNLOAD_COURSE")
public class DBDownloadCourse extends Model {
	@Column(name = "userId")
	private String userId;

	@Column(name = "courseId")
	private String courseId;

	@Column(name = "courseName")
	private String courseName;

	@Column(name = "coursePicPath")
	private String coursePicPath;

	/**
	 * courseType is an int code not defined in this class.
	 */
	@Column(name = "courseType")
	private int courseType;
	
    @Column(name = "timeout")
    private boolean timeout;

	/**
	 * Not persisted; getCourseWareList creates it on first access so callers never receive null.
	 */
	private List<DBDownloadCourseWare> courseWareList;
	private int courseWareNumbers;
	private int courseWareHaveDownloadedNumbers;
	private int courseWareHaveDownloadedSize;

	/**
	 * The flag is false until set or loaded from the column.
	 */
	public DBDownloadCourse() {
		timeout = false;
	}

	/**
	 * Requires this course's courseId to be non-null; a null argument or another type returns
	 * false.
	 */
	@Override
	public boolean equals(Object o) {
		boolean bReturn = false;
		if (o != null && (o instanceof DBDownloadCourse)) {
			DBDownloadCourse course = (DBDownloadCourse) o;
			bReturn = getCourseId().equals(course.getCourseId());
		}
		return bReturn;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCoursePicPath() {
		return coursePicPath;
	}

	public int getCourseType() {
		return courseType;
	}

	public int getCourseWareHaveDownloadedNumbers() {
		return courseWareHaveDownloadedNumbers;
	}

	public int getCourseWareHaveDownloadedSize() {
		return courseWareHaveDownloadedSize;
	}

	public List<DBDownloadCourseWare> getCourseWareList() {
		if (courseWareList == null) {
			courseWareList = new ArrayList<DBDownloadCourseWare>();
		}
		return courseWareList;
	}

	public int getCourseWareNumbers() {
		return courseWareNumbers;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isTimeout() {
		return timeout;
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

	public void setCourseType(int courseType) {
		this.courseType = courseType;
	}

	public void setCourseWareHaveDownloadedNumbers(int courseWareHaveDownloadedNumbers) {
		this.courseWareHaveDownloadedNumbers = courseWareHaveDownloadedNumbers;
	}

	public void setCourseWareHaveDownloadedSize(int courseWareHaveDownloadedSize) {
		this.courseWareHaveDownloadedSize = courseWareHaveDownloadedSize;
	}

	public void setCourseWareList(List<DBDownloadCourseWare> courseWareList) {
		// Null is ignored, keeping the existing list.
		if (courseWareList != null) {
			this.courseWareList = courseWareList;
		}
	}

	public void setCourseWareNumbers(int courseWareNumbers) {
		this.courseWareNumbers = courseWareNumbers;
	}

	public void setTimeout(boolean timeout) {
		this.timeout = timeout;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
