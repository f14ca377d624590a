/*
 * Holds the questions of one type within one year for YearListAdapter, with a count kept apart
 * from the list.
 */
package com.hb.wmgct.ui.question.real;

import com.hb.wmgct.net.model.question.real.YearInfoModel;

import java.util.ArrayList;
import java.util.List;

class YearGroup {
	final YearListAdapter adapter;
	YearGroup(YearListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	/**
	 * groupByType raises this by 1 for each question it adds, so it matches the list length only
	 * while both are updated together.
	 */
	int size;
	List<YearInfoModel> yearInfoList;
	public int getSize() {
		return size;
	}
	public List<YearInfoModel> getYearInfoList() {
		// Creates the list on first access, so callers never receive null.
		if(yearInfoList == null)
			yearInfoList = new ArrayList<YearInfoModel>();
		return yearInfoList;
	}
	// Adds to the current size instead of replacing it
	public void setSize(int size) {
		this.size += size;
	}
	public void setYearInfoList(List<YearInfoModel> yearInfoList) {
		this.yearInfoList = yearInfoList;
	}
}
