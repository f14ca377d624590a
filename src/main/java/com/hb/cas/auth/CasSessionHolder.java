package com.hb.cas.auth;

import com.hb.cas.net.model.LoginCookieModel;

/**
 * 保存登录成功后的会话cookie; the app's http layer sends its id as JSESSIONID.
 */
public class CasSessionHolder {

	private static LoginCookieModel loginCookieModel;

	public static LoginCookieModel getLoginCookieModel() {
		return loginCookieModel;
	}

	public static void setLoginCookieModel(LoginCookieModel model) {
		loginCookieModel = model;
	}
}
