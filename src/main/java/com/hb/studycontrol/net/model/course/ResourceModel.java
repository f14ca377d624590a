/*
 * Holds one playback resource: an online address, a second address for on-demand download, a
 * quality label and a checksum field. Values are stored exactly as set, with no checks or
 * defaults, so any getter can return null.
 */
package com.hb.studycontrol.net.model.course;

import java.io.Serializable;

/**
 * 资源对象: 一种清晰度的播放地址
 */
public class ResourceModel implements Serializable {

	private String resUrl;// 在线播放地址
	private String resUrl2;// 点播(下载)地址
	private String resLevelName;// 清晰度名称
	private String md5Url;// 文件md5

	public String getMd5Url() {
		return md5Url;
	}

	public String getResLevelName() {
		return resLevelName;
	}

	public String getResUrl() {
		return resUrl;
	}

	public String getResUrl2() {
		return resUrl2;
	}

	public void setMd5Url(String md5Url) {
		this.md5Url = md5Url;
	}

	public void setResLevelName(String resLevelName) {
		this.resLevelName = resLevelName;
	}

	public void setResUrl(String resUrl) {
		this.resUrl = resUrl;
	}

	public void setResUrl2(String resUrl2) {
		this.resUrl2 = resUrl2;
	}
}
