/*
 * Serializable bean for one system activity, listed by GetActivityListResultData, with int codes
 * for display and link type plus link content and a resource URL.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;

/**
 * 系统活动信息类
 */
public class ActivityModel implements Serializable {

	private int							displayType;					// 展示类型
	private String						linkContent;					// 链接内容
	/**
	 * Int code kept alongside linkContent; no value is checked or mapped here.
	 */
	private int							linkType;						// 链接类型
	private String						resUrl;							// 资源路径

	public int getDisplayType() {
		return displayType;
	}

	public String getLinkContent() {
		return linkContent;
	}

	public int getLinkType() {
		return linkType;
	}

	public String getResUrl() {
		return resUrl;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public void setLinkContent(String linkContent) {
		this.linkContent = linkContent;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}

	public void setResUrl(String resUrl) {
		this.resUrl = resUrl;
	}

}
