/*
 * Holds the result of an account login as a serializable bean: the login account and password, an
 * int completion flag, third-party login data kept as a raw JSON string, and the user's details.
 */
package com.hb.wmgct.net.model.account;

import com.hb.wmgct.net.model.user.UserModel;

import java.io.Serializable;

/**
 * 账号登录业务处理结果
 */
public class AccountLoginResultData implements Serializable {

	private String						account;													// 用户登录账号
	private int							isCompletionInfo;											// 是否需要完善信息
	private String						password;													// 用户登录密码
	/**
	 * Kept as unparsed text; nothing in this class reads or checks the JSON.
	 */
	private String						thirdPartyLoginDataJson;									// 第三方登录信息的JSON字符串
	private UserModel					userInfo;													// 用户详细信息

	public String getAccount() {
		return account;
	}

	public int getIsCompletionInfo() {
		return isCompletionInfo;
	}

	public String getPassword() {
		return password;
	}

	public String getThirdPartyLoginDataJson() {
		return thirdPartyLoginDataJson;
	}

	public UserModel getUserInfo() {
		// When no user info was set, a new empty UserModel is built on each call and never stored,
		// so changes made to it are lost.
		if (userInfo == null) {
			return new UserModel();
		}
		return userInfo;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setIsCompletionInfo(int isCompletionInfo) {
		this.isCompletionInfo = isCompletionInfo;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setThirdPartyLoginDataJson(String thirdPartyLoginDataJson) {
		this.thirdPartyLoginDataJson = thirdPartyLoginDataJson;
	}

	public void setUserInfo(UserModel userInfo) {
		this.userInfo = userInfo;
	}

}
