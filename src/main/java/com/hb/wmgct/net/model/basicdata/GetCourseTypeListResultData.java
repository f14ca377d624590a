/*
 * Holds a page number and a list of course types, and converts between the type names and their
 * ids.
 */
package com.hb.wmgct.net.model.basicdata;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取课程类型信息结果类
 */

public class GetCourseTypeListResultData {
	private int							pageNo;
	private List<CourseTypeModel>		courseTypeList;

	/**
	 * Names keep the list order, and an unset list gives an empty array; for types (1,"A") and
	 * (2,"B") the result is {"A","B"}.
	 */
	public String[] getCourseTypeArray() {
		List<CourseTypeModel> list = getCourseTypeList();
		int size = list.size();
		String[] typeArray = new String[size];
		for (int i = 0; i < size; i++) {
			typeArray[i] = list.get(i).getCourseTypeName();
		}
		return typeArray;
	}

	/**
	 * Scans the list and returns the id of the first type whose name matches exactly; a null,
	 * empty or unmatched name gives "", and with duplicate names the earlier entry wins.
	 */
	public String getCourseTypeIdByName(String name) {
		if (name == null || "".equals(name)) {
			return "";
		}
		List<CourseTypeModel> list = getCourseTypeList();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			CourseTypeModel model = list.get(i);
			if (name.equals(model.getCourseTypeName())) {
				return model.getCourseTypeId();
			}
		}
		return "";
	}

	public List<CourseTypeModel> getCourseTypeList() {
		// Unlike the other list wrappers, the empty list is not stored, so items added to it are
		// lost.
		if (courseTypeList == null) {
			return new ArrayList<CourseTypeModel>();
		}
		return courseTypeList;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setCourseTypeList(List<CourseTypeModel> courseTypeList) {
		this.courseTypeList = courseTypeList;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

}
