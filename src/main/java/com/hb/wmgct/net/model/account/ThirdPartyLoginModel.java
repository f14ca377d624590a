/*
 * Plain holder of the user data a third-party login platform returns: token, openId, the two
 * expiry values, nickname, gender and icon, all kept as strings.
 */
package com.hb.wmgct.net.model.account;

/**
 * 第三方登录平台返回的用户信息
 */
public class ThirdPartyLoginModel {

	/**
	 * expiresIn and expiresTime are stored as raw strings; nothing here parses them or converts
	 * units.
	 */
	private String						expiresIn;
	private String						expiresTime;
	private String						gender;
	private String						icon;
	private String						nickname;
	private String						token;
	private String						openId;

	public String getExpiresIn() {
		return expiresIn;
	}

	public String getExpiresTime() {
		return expiresTime;
	}

	public String getGender() {
		return gender;
	}

	public String getIcon() {
		return icon;
	}

	public String getNickname() {
		return nickname;
	}

	public String getOpenId() {
		return openId;
	}

	public String getToken() {
		return token;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setExpiresTime(String expiresTime) {
		this.expiresTime = expiresTime;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
