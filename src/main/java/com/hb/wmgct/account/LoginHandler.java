/*
 * Routes each login network reply to LoginManager.handleResult, with the base handler's toast
 * display switched off before it runs.
 */
package com.hb.wmgct.account;

import android.os.Message;

import com.hb.wmgct.net.interfaces.NetworkResponseHandler;

class LoginHandler extends NetworkResponseHandler {

	final LoginManager loginManager;

	LoginHandler(LoginManager loginManager) {
		this.loginManager = loginManager;
	}

	@Override
	public void handleMessage(Message msg) {
		// 拦截错误提示，交给外部Handler来提示
		this.toastEnabled = false;
		super.handleMessage(msg);
		loginManager.handleResult(msg.what, msg.obj, true);
	}

}
