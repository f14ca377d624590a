/*
 * Carries the result of a third-party login as int platform and result codes plus the
 * ThirdPartyLoginModel.
 */
package com.hb.wmgct.net.model.account;

/**
 * 第三方登录业务处理结果
 */
public class GetThirdPartyLoginResultData {

	private int							loginPlatform;
	private int							loginResult;
	private ThirdPartyLoginModel		thirdPartyLoginModel;

	public int getLoginPlatform() {
		return loginPlatform;
	}

	public int getLoginResult() {
		return loginResult;
	}

	public ThirdPartyLoginModel getThirdPartyLoginModel() {
		// An unset model yields a fresh empty ThirdPartyLoginModel on each call that is not
		// stored, so setting fields on it leaves this object unchanged.
		if (thirdPartyLoginModel == null) {
			return new ThirdPartyLoginModel();
		}
		return thirdPartyLoginModel;
	}

	public void setLoginPlatform(int loginPlatform) {
		this.loginPlatform = loginPlatform;
	}

	public void setLoginResult(int loginResult) {
		this.loginResult = loginResult;
	}

	public void setThirdPartyLoginModel(ThirdPartyLoginModel thirdPartyLoginModel) {
		this.thirdPartyLoginModel = thirdPartyLoginModel;
	}

}
