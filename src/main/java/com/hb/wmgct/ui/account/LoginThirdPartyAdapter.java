/*
 * Forwards both third-party login results, from QQ and from Sina, to the same
 * AccountLoginActivity.handleThirdPartyLoginResult, so one method in the activity handles either
 * provider's result data.
 */
package com.hb.wmgct.ui.account;

import com.hb.wmgct.net.model.account.GetThirdPartyLoginResultData;

// 第三方账户 登录状态 回调
class LoginThirdPartyAdapter implements ThirdPartyLoginResultCallback {

	final AccountLoginActivity loginActivity;

	LoginThirdPartyAdapter(AccountLoginActivity loginActivity){
		this.loginActivity = loginActivity;
	}
	
	@Override
	public void getQQLoginResult(GetThirdPartyLoginResultData qqResultObj) {
		loginActivity.handleThirdPartyLoginResult(qqResultObj);
	}

	@Override
	public void getSinaLoginResult(GetThirdPartyLoginResultData sinaResultObj) {
		loginActivity.handleThirdPartyLoginResult(sinaResultObj);
	}

}
