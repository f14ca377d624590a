/*
 * Serializable wrapper around the activity list.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取系统活动信息列表结果类
 */
public class GetActivityListResultData implements Serializable {

	private List<ActivityModel>			activityList;											// 活动信息列表数据

	public List<ActivityModel> getActivityList() {
		// Creates and stores an empty list on first read, so items a caller adds to the returned
		// list are kept.
		if (activityList == null) {
			activityList = new ArrayList<ActivityModel>();
		}
		return activityList;
	}

	public void setActivityList(List<ActivityModel> activityList) {
		this.activityList = activityList;
	}

}
