/*
 * Pairs a course type id with its name; both getters turn null into an empty string.
 */
package com.hb.wmgct.net.model.basicdata;

/**
 * 课程类型
 */
public class CourseTypeModel {

	private String						courseTypeId;		// 课程类型id
	private String						courseTypeName;		// 课程类型名称

	public String getCourseTypeId() {
		// Null is replaced by "" and stored, so the getter writes the field and later reads also
		// see "".
		if (courseTypeId == null) {
			courseTypeId = "";
		}
		return courseTypeId;
	}

	public String getCourseTypeName() {
		if (courseTypeName == null) {
			courseTypeName = "";
		}
		return courseTypeName;
	}

	public void setCourseTypeId(String courseTypeId) {
		this.courseTypeId = courseTypeId;
	}

	public void setCourseTypeName(String courseTypeName) {
		this.courseTypeName = courseTypeName;
	}

}
