/*
 * Describes one exam point linked to a question, with an id, a name and an int type code.
 * QuestionModel holds a list of these in relationExaminePointList and creates that list empty when
 * none is set.
 */
package com.hb.wmgct.net.model.paper;

import java.io.Serializable;

/**用户考点知识点模型类*/
public class SyllabusModel implements Serializable {

	/**知识点id*/
	private String syllabusId;
	/**知识点名称*/
	private String syllabusName;
	/**知识点类型*/
	private int syllabusType;
	
	/**获取知识点id*/
	public String getSyllabusId() {
		return syllabusId;
	}
	
	/**获取知识点名称*/
	public String getSyllabusName() {
		return syllabusName;
	}
	
	/**获取知识点类型*/
	public int getSyllabusType() {
		return syllabusType;
	}
	
	/**设置知识点id*/
	public void setSyllabusId(String syllabusId) {
		this.syllabusId = syllabusId;
	}

	/**设置知识点名称*/
	public void setSyllabusName(String syllabusName) {
		this.syllabusName = syllabusName;
	}

	/**设置知识点类型*/
	public void setSyllabusType(int syllabusType) {
		this.syllabusType = syllabusType;
	}
	
}
