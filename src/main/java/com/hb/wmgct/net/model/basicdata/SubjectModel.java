/*
 * Serializable subject bean whose identity is its id alone, so equals and hashCode make instances
 * usable in hash sets and list lookups by id.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;

/**
 * 科目信息类
 */
public class SubjectModel implements Serializable {

	private String						subjectId;
	private String						subjectImage;
	private String						subjectName;

	@Override
	public boolean equals(Object o) {
		// Equality ignores name and image; because a null id reads as "", two subjects without ids
		// count as equal.
		if ((o != null) && (o instanceof SubjectModel)) {
			String subjectId = ((SubjectModel) o).getSubjectId();
			if (getSubjectId().equals(subjectId)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same id that equals compares, keeping equal objects' hashes equal; the call
		// also stores "" into a null id.
		return getSubjectId().hashCode();
	}

	public String getSubjectId() {
		// Storing "" here means equals and hashCode never see null.
		if (subjectId == null) {
			subjectId = "";
		}
		return subjectId;
	}

	public String getSubjectImage() {
		return subjectImage;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public void setSubjectImage(String subjectImage) {
		this.subjectImage = subjectImage;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

}
