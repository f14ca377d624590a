/*
 * Holds one handout entry: the address it loads from, its format code and the second of playback
 * at which it appears. Values are stored as set, with no checks.
 */
package com.hb.studycontrol.net.model.course;

import java.io.Serializable;

/**
 * 讲义对象
 */
public class HandOutModel implements Serializable {

	private String playUrl;// 讲义地址
	private int type;// 讲义类型 1:网页 2:图片 4:pdf
	private int timePoint;// 讲义出现的时间点(秒)

	public String getPlayUrl() {
		return playUrl;
	}

	public int getTimePoint() {
		return timePoint;
	}

	public int getType() {
		return type;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public void setTimePoint(int timePoint) {
		this.timePoint = timePoint;
	}

	public void setType(int type) {
		this.type = type;
	}
}
