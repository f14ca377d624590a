package com.hb.cas.auth;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 认证系统账号登录.
 * <p>
 * Request (through CasHttpHelper, login mode: no stored cookies sent, header
 * X-Requested-With: X-Requested-With):
 * GET String.format(loginUrlFormat, casHost)?username=..&password=..&service=..
 * (values URL-encoded UTF-8), where service = String.format(serviceUrlFormat, serviceHost).
 * The app passes "%s/login", "%s/gateway/mobile/sso/auth", ssoHost+ssoPort, "https://"+serverDomain+serverPort,
 * so e.g. GET http://127.0.0.1:18080/login?username=13800000000&password=secret&service=https%3A%2F%2F127.0.0.1%3A18080%2Fgateway%2Fmobile%2Fsso%2Fauth
 * The service URL is only a parameter; it is never dialled.
 * <p>
 * Reply: JSON {"state":true|false,"msg":"..."}, returned as text. On state true the reply must carry
 * "Set-Cookie: JSESSIONID=&lt;id&gt;; Path=/" (a non-empty value): CasHttpHelper keeps it in
 * CasSessionStore and CasSessionHolder, and the app sends it as its session cookie.
 */
public class CasApi {

	private static boolean isDebug = false;

	public static void setIsDebug(boolean debug) {
		isDebug = debug;
	}

	/**
	 * @param loginUrlFormat 登录地址格式, "%s" takes casHost
	 * @param serviceUrlFormat 服务地址格式, "%s" takes serviceHost
	 * @param casHost 认证系统地址 (scheme, host and port)
	 * @param serviceHost 服务系统地址
	 * @param name 账号
	 * @param pwd 密码
	 * @return the reply text
	 */
	public static String login(String loginUrlFormat, String serviceUrlFormat, String casHost,
			String serviceHost, String name, String pwd) {
		String loginUrl = String.format(loginUrlFormat, casHost);
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("username", name);
		params.put("password", pwd);
		params.put("service", String.format(serviceUrlFormat, serviceHost));
		if (isDebug) {
			Log.d("cas", "login>>" + loginUrl + " username=" + name);
		}
		String response = CasHttpHelper.getRequest(loginUrl, params, null, "utf-8", false, true);
		if (isDebug) {
			Log.d("cas", "login<<" + response);
		}
		return response;
	}
}
