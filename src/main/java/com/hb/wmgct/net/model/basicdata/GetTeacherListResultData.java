/*
 * Holds a page number and the list of teachers.
 */
package com.hb.wmgct.net.model.basicdata;

import java.util.List;

/**
 * 获取教师信息列表结果类
 */

public class GetTeacherListResultData {

	private int							pageNO;

	private List<TeacherModel>			teacherList;

	public int getPageNO() {
		return pageNO;
	}

	public List<TeacherModel> getTeacherList() {
		// No empty-list substitution: returns null when never set.
		return teacherList;
	}

	public void setPageNO(int pageNO) {
		this.pageNO = pageNO;
	}

	public void setTeacherList(List<TeacherModel> teacherList) {
		this.teacherList = teacherList;
	}

}
