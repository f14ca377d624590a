/*
 * Holds a page number and the list of subjects.
 */
package com.hb.wmgct.net.model.basicdata;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取科目信息列表结果类
 */
public class GetSubjectListResultData {

	private int							pageNO;

	private List<SubjectModel>			subjectList;

	public int getPageNO() {
		return pageNO;
	}

	public List<SubjectModel> getSubjectList() {
		// Creates and stores an empty list on first read, so a caller never gets null and can add
		// to the list in place.
		if (subjectList == null) {
			subjectList = new ArrayList<SubjectModel>();
		}
		return subjectList;
	}

	public void setPageNO(int pageNO) {
		this.pageNO = pageNO;
	}

	public void setSubjectList(List<SubjectModel> subjectList) {
		this.subjectList = subjectList;
	}

}
