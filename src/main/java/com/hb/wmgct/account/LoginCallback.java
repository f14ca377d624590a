/*
 * Maps a user-info result code onto LoginManager: 1 reports success, while -1 and every other code
 * report failure.
 */
package com.hb.wmgct.account;

class LoginCallback implements UserInfoCallback {

	final LoginManager loginManager;

	LoginCallback(LoginManager loginManager) {
		this.loginManager = loginManager;
	}

	@Override
	public void saveUserInfo(int resultType) {
		if (resultType == 1) {
			loginManager.notifyLoginSuccess();
		} else if (resultType == -1) {
			loginManager.notifyLoginFailed();
		} else {
			loginManager.notifyLoginFailed();
		}
	}

}
