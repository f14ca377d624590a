/*
 * Wraps the list of guidance videos.
 */
package com.hb.wmgct.net.model.basicdata;

import java.util.List;

/**
 * App导向视频集合
 */
public class GetGuidanceVideoListResultData {

	private List<GuidanceVideoModel>	guidanceVideoList;				// App导向视频列表

	public List<GuidanceVideoModel> getGuidanceVideoList() {
		// Returns null when never set; callers must check before iterating.
		return guidanceVideoList;
	}

	public void setGuidanceVideoList(List<GuidanceVideoModel> guidanceVideoList) {
		this.guidanceVideoList = guidanceVideoList;
	}

}
