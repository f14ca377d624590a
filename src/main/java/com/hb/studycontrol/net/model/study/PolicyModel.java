/*
 * A new instance reads an interval of 0, because the int field has no initializer; only an
 * explicit -1 turns submits off.
 */
package com.hb.studycontrol.net.model.study;

import java.io.Serializable;

/**
 * 平台6 提交策略
 */
public class PolicyModel implements Serializable {

	private int intervalTime;// 提交进度的间隔(秒),-1不提交

	public int getIntervalTime() {
		return intervalTime;
	}

	public void setIntervalTime(int intervalTime) {
		this.intervalTime = intervalTime;
	}
}
