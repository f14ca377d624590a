/*
 * Wraps the list of enumeration entries.
 */
package com.hb.wmgct.net.model.basicdata;

import com.hb.wmgct.net.model.course.EnumerationModel;

import java.util.ArrayList;
import java.util.List;

public class GetEnumerationListResultData {

	private List<EnumerationModel>		enumerationsList;															// 枚举信息类型集合

	public List<EnumerationModel> getEnumerationsList() {
		// Creates and stores an empty list on first read, so a caller can fill the returned list
		// in place.
		if (enumerationsList == null) {
			enumerationsList = new ArrayList<EnumerationModel>();
		}
		return enumerationsList;
	}

	public void setEnumerationsList(List<EnumerationModel> enumerationsList) {
		this.enumerationsList = enumerationsList;
	}

}
