/*
 * Serializable bean for one province with its id, name and list of schools.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省份信息类
 */
public class ProvinceModel implements Serializable {

	private String						provinceId;
	private String						provinceName;
	private List<SchoolModel>			schoolList;

	public String getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public List<SchoolModel> getSchoolList() {
		// An unset school list returns a new empty list on each call without storing it, so
		// schools added to that list are lost.
		if (schoolList == null) {
			return new ArrayList<SchoolModel>();
		}
		return schoolList;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setSchoolList(List<SchoolModel> schoolList) {
		this.schoolList = schoolList;
	}

}
