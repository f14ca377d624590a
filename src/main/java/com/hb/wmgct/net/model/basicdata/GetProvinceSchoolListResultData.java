/*
 * Wraps the list of provinces, each with its schools.
 */
package com.hb.wmgct.net.model.basicdata;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：获取省份学校信息结果类
 */

public class GetProvinceSchoolListResultData {

	private List<ProvinceModel>			provinceList;

	public List<ProvinceModel> getProvinceList() {
		// An empty list is stored on first read, so additions persist.
		if (provinceList == null) {
			provinceList = new ArrayList<ProvinceModel>();
		}
		return provinceList;
	}

	public void setProvinceList(List<ProvinceModel> provinceList) {
		this.provinceList = provinceList;
	}

}
