package com.hb.cas.auth;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 认证系统第三方账号登录.
 * <p>
 * Request (through CasHttpHelper, login mode):
 * GET String.format(loginUrlFormat, casHost)?platform=..&openId=..&token=..&nickname=..&icon=..&gender=..&service=..
 * (values URL-encoded UTF-8, in that order; a null value is left out), where service = String.format(serviceUrlFormat, serviceHost).
 * The app passes "%s/appOpenIdLogin", so e.g. GET http://127.0.0.1:18080/appOpenIdLogin?platform=21&openId=..;
 * platform is 21 (QQ) or 31 (Sina Weibo), gender "0"/"1"/"2".
 * <p>
 * Reply: JSON {"state":true|false,"msg":"..."}, returned as text; on state true with
 * "Set-Cookie: JSESSIONID=&lt;id&gt;; Path=/" (non-empty value), as for CasApi.
 */
public class CasThirdPartyApi {

	private static boolean isDebug = false;

	public static void setIsDebug(boolean debug) {
		isDebug = debug;
	}

	/**
	 * @param loginUrlFormat 登录地址格式, "%s" takes casHost
	 * @param serviceUrlFormat 服务地址格式, "%s" takes serviceHost
	 * @param casHost 认证系统地址 (scheme, host and port)
	 * @param serviceHost 服务系统地址
	 * @return the reply text
	 */
	public static String login(String loginUrlFormat, String serviceUrlFormat, String casHost,
			String serviceHost, String platform, String openId, String token, String nickname,
			String icon, String gender) {
		String loginUrl = String.format(loginUrlFormat, casHost);
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		String[] keys = { "platform", "openId", "token", "nickname", "icon", "gender" };
		String[] values = { platform, openId, token, nickname, icon, gender };
		for (int i = 0; i < keys.length; i++) {
			// CasHttpHelper cannot encode a null value: a missing one is left out.
			if (values[i] != null) {
				params.put(keys[i], values[i]);
			}
		}
		params.put("service", String.format(serviceUrlFormat, serviceHost));
		if (isDebug) {
			Log.d("cas", "appOpenIdLogin>>" + loginUrl + " platform=" + platform);
		}
		String response = CasHttpHelper.getRequest(loginUrl, params, null, "utf-8", false, true);
		if (isDebug) {
			Log.d("cas", "appOpenIdLogin<<" + response);
		}
		return response;
	}
}
