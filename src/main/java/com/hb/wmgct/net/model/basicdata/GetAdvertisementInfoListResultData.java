/*
 * Serializable wrapper around the advertisement list.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：获取广告列表
 */

public class GetAdvertisementInfoListResultData implements Serializable {
	private List<AdvertInfoModel>		advertInfoList;										// 广告信息列表

	public List<AdvertInfoModel> getAdvertInfoList() {
		// An empty list is created once and stored, so later reads return the same list and
		// additions to it persist.
		if (advertInfoList == null) {
			advertInfoList = new ArrayList<AdvertInfoModel>();
		}
		return advertInfoList;
	}

	public void setAdvertInfoList(List<AdvertInfoModel> advertInfoList) {
		this.advertInfoList = advertInfoList;
	}

}
