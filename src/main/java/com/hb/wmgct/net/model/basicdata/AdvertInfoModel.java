/*
 * Serializable bean for one advertisement, collected in GetAdvertisementInfoListResultData: id,
 * image path, terminal, title, type and link URL as strings, plus a display duration.
 */
package com.hb.wmgct.net.model.basicdata;

import java.io.Serializable;

/**
 * 广告信息
 */
public class AdvertInfoModel implements Serializable {

	/**
	 * No getter here replaces null, so each string field reads as null until its setter runs.
	 */
	private String						adId;												// 广告ID
	private String						adPhotoPath;										// 广告图片路径
	/**
	 * Terminal and type are plain strings rather than numeric codes, so comparisons on them must
	 * be string comparisons.
	 */
	private String						adTerminal;											// 广告所属终端平台
	private String						adTitle;											// 广告标题
	private String						adType;												// 广告类型
	private String						adUrl;												// 广告链接地址
	/**
	 * Plain int with no unit given here; it stays 0 when never set.
	 */
	private int							showDuration;										// 广告展示时长

	public String getAdId() {
		return adId;
	}

	public String getAdPhotoPath() {
		return adPhotoPath;
	}

	public String getAdTerminal() {
		return adTerminal;
	}

	public String getAdTitle() {
		return adTitle;
	}

	public String getAdType() {
		return adType;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public int getShowDuration() {
		return showDuration;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public void setAdPhotoPath(String adPhotoPath) {
		this.adPhotoPath = adPhotoPath;
	}

	public void setAdTerminal(String adTerminal) {
		this.adTerminal = adTerminal;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public void setAdType(String adType) {
		this.adType = adType;
	}

	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}

	public void setShowDuration(int showDuration) {
		this.showDuration = showDuration;
	}

}
