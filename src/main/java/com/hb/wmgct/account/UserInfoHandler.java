/*
 * Routes each user-info reply to UserInfoFetcher.handleResult, with the base handler's toast
 * display switched off before it runs.
 */
package com.hb.wmgct.account;

import android.os.Message;

import com.hb.wmgct.net.interfaces.NetworkResponseHandler;

class UserInfoHandler extends NetworkResponseHandler {

	final UserInfoFetcher fetcher;

	UserInfoHandler(UserInfoFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void handleMessage(Message msg) {
		// 拦截错误提示，交给外部Handler来提示
		this.toastEnabled = false;
		super.handleMessage(msg);
		fetcher.handleResult(msg.what, msg.obj, true);
	}

}
