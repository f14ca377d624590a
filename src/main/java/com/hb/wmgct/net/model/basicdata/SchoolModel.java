/*
 * Serializable pair of a school's id and name, so the whole object can be stored or passed in
 * serialized form.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;

/**
 * 学校信息类
 */
public class SchoolModel implements Serializable {

	private String						schoolId;
	private String						schoolName;

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

}
