/*
 * Static wrappers for the account-related server calls. The two logins go through CasLoginClient
 * and repack its reply into the app's ResultObject. Every other method puts its parameters in a
 * HashMap, sets that as the RequestObject's data, and sends the request to a path on AppConfig's
 * server host through HttpUtil. The reply is parsed with fastjson's JSON.parseObject, and any
 * exception is logged under the "network" tag and turned into a null return. No state is shared
 * between calls, and each login builds its own client.
 */
package com.hb.wmgct.net.interfaces.impl;

import com.alibaba.fastjson.JSON;
import com.hb.cas.auth.CasLoginClient;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.http.HttpUtil;
import com.hb.wmgct.net.model.RequestObject;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.account.AccountLoginResultData;
import com.hb.wmgct.net.model.account.GetThirdPartyLoginResultData;

import java.util.HashMap;

public class AccountNetwork {

	/**
	 * 提交账号，密码登录
	 */
	public static ResultObject accountLogin(String account, String password) {
		ResultObject resultObject = null;

		// A fresh client is built on every call from two "%s" path templates and the SSO and
		// server settings in AppConfig.
		CasLoginClient mCasLoginClient = new CasLoginClient("%s/login","%s/gateway/mobile/sso/auth",AppConfig.serverDomain,AppConfig.ssoPort,AppConfig.ssoHost,AppConfig.serverPort);
		// Unlike accountLoginByThirdParty, this login registers an abnormal-login listener before
		// it runs.
		mCasLoginClient.setOnLoginAbnormal(new NoOpLoginAbnormalListener());
		// Nothing here catches exceptions from the client, so any it throws reaches the caller. A
		// null result fails at getHead() below and also reaches the caller, rather than becoming a
		// null return.
		com.hb.cas.net.model.ResultObject resultObj = mCasLoginClient.accountLogin(null,account,password);

		// The client replies with its own ResultObject type, so code, message and data are copied
		// field by field into the app's ResultObject.
		resultObject = new ResultObject();
		resultObject.getHead().setCode(resultObj.getHead().getCode());
		resultObject.getHead().setMessage(resultObj.getHead().getMessage());
		resultObject.setData(resultObj.getData());
		if (resultObject != null){
			try {
				resultObject.getHead().getCode();
			}catch(Exception e){
				Logger.e("network", "accountLogin  error:", e);
			}
		}
		return resultObject;
	}
	
	/**
	 * 第三方登录
	 */
	public static ResultObject accountLoginByThirdParty(GetThirdPartyLoginResultData getThirdPartyLoginResultData) {
		ResultObject resultObject = null;

		// Same setup as accountLogin, but with the "%s/appOpenIdLogin" template and no
		// abnormal-login listener.
		CasLoginClient mCasLoginClient = new CasLoginClient("%s/appOpenIdLogin","%s/gateway/mobile/sso/auth",AppConfig.serverDomain,AppConfig.ssoPort,AppConfig.ssoHost,AppConfig.serverPort);
		// The platform value is turned into text with String.valueOf. Open id, token, nickname,
		// icon and gender all come from the nested third-party model, so a null model throws here
		// and the exception reaches the caller.
		com.hb.cas.net.model.ResultObject resultObj = mCasLoginClient.accountLoginThirdParty(null,String.valueOf(getThirdPartyLoginResultData.getLoginPlatform()), getThirdPartyLoginResultData.getThirdPartyLoginModel().getOpenId(),
				getThirdPartyLoginResultData.getThirdPartyLoginModel().getToken(), getThirdPartyLoginResultData.getThirdPartyLoginModel().getNickname(), getThirdPartyLoginResultData.getThirdPartyLoginModel().getIcon(),
				getThirdPartyLoginResultData.getThirdPartyLoginModel().getGender());

		resultObject = new ResultObject();
		resultObject.getHead().setCode(resultObj.getHead().getCode());
		resultObject.getHead().setMessage(resultObj.getHead().getMessage());
		// Only code and message come from the server. The data handed back is the caller's own
		// third-party object, not a server payload.
		resultObject.setData(getThirdPartyLoginResultData);
		if (resultObject != null){
			try {
				resultObject.getHead().getCode();
			}catch(Exception e){
				Logger.e("network", "accountLoginByThirdParty  error:", e);
			}
		}
		return  resultObject;
	}

	/**
	 * 根据账号密码获取学生信息
	 */
	public static ResultObject getUserInfo(String account, String password, String thirdPartyLoginDataJson) {
		RequestObject requestObject = new RequestObject();

		ResultObject resultObject = null;
		try {
			// This is a GET with no parameters, so account and password are not sent to the
			// server.
			resultObject = JSON.parseObject(HttpUtil.getRquestUrl_hb(AppConfig.getInstance().getServerHost(), "user/student/findUserDetailInfo", null), ResultObject.class);
			// ResultObject.getData converts the reply's data into AccountLoginResultData, which is
			// filled in below and put back.
			AccountLoginResultData accountLoginResultData = ResultObject.getData(resultObject, AccountLoginResultData.class);
			// Both strings being empty selects the third-party case, where the JSON is stored
			// instead of credentials. For example, account "" with password "x" takes the else
			// branch and stores "" and "x". A null account throws here; the catch logs it and the
			// parsed result is returned with its data not replaced.
			if (account.equals("") && password.equals("")){
				accountLoginResultData.setThirdPartyLoginDataJson(thirdPartyLoginDataJson);
			} else {
				accountLoginResultData.setAccount(account);
				accountLoginResultData.setPassword(password);
			}
			resultObject.setData(accountLoginResultData);

		} catch (Exception e) {
			Logger.e("network", "getUserInfo  error:", e);
		}
		return resultObject;
	}

	/**
	 * 登出
	 */
	public static ResultObject outLogin(String account) {
		RequestObject requestObject = new RequestObject();

		ResultObject resultObject = null;
		try {
			// The RequestObject carries no data, so the account argument is not sent.
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "user/student/frontDoLogout", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "outLogin  error:", e);
		}
		return resultObject;
	}

	/**
	 * 修改密码
	 */
	public static ResultObject modifyPassword(String oldPassword, String newPassword) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("oldPassword", oldPassword);
		data.put("newPassword", newPassword);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "user/student/modifyLoginPassword", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "modifyPassword  error:", e);
		}
		return resultObject;
	}

	/**
	 * 发送验证码
	 */
	public static ResultObject sendSMSCode(String telNumber, String requestType) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("telNumber", telNumber);
		data.put("requestType", requestType);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "home/mobileRegister/getPhoneValidateCode", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "sendSMSCode  error:", e);
		}

		return resultObject;
	}

	/**
	 * 验证码校验
	 */
	public static ResultObject checkSMSCode(String telNumber, String smsCode, String requestType) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("telNumber", telNumber);
		data.put("requestType", requestType);
		data.put("smsCode", smsCode);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			// Sends the same telNumber and requestType keys as sendSMSCode, plus the code the user
			// entered.
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "home/mobileRegister/validatePhoneCode", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "checkSMSCode  error:", e);
		}
		return resultObject;
	}

	/**
	 * 注册新账号
	 */
	public static ResultObject registerNewAccount(String telNumber, String pwd1, String smsCode, String schoolId, String name, Integer sex, Integer loginType) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();

		// loginType is unboxed in the test below, before the try. A null value therefore throws
		// NullPointerException straight to the caller.
		String url = "";

		// loginType为1时补全第三方登录用户的资料，否则注册新用户
		if (loginType.intValue() != 1) {
			// Only a new registration sends an account key, and it equals the phone number. For
			// example, loginType 2 posts to registerUser with both account and telNumber set to
			// telNumber.
			data.put("account", telNumber);
			url = "home/mobileRegister/registerUser";
		} else {
			url = "user/student/thirdCompletionInfo";
		}

		// These six keys are sent on both paths, so a third-party completion also carries password
		// and smsCode.
		data.put("telNumber", telNumber);
		data.put("password", pwd1);
		data.put("smsCode", smsCode);
		data.put("schoolId", schoolId);
		data.put("name", name);
		data.put("sex", sex);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), url, requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			// The log label follows the same loginType test as the path choice above.
			if (loginType.intValue() == 1) {
				Logger.e("network", "thirdCompletionInfo  error:", e);
			} else {
				Logger.e("network", "registerNewAccount  error:", e);
			}
		}

		return resultObject;
	}

	/**
	 * 用户找回密码提交新密码
	 */
	public static ResultObject findPwdNewPwd(String phoneNo, String password, String checkCode) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		// The phone number goes under telNumber and the code under smsCode, the same keys the SMS
		// methods use.
		data.put("telNumber", phoneNo);
		data.put("newPassword", password);
		data.put("smsCode", checkCode);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "home/mobileRegister/findPassWord", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "findPwdNewPwd  error:", e);
		}
		return resultObject;
	}

	/**
	 * 更新用户的个人资料
	 */
	public static ResultObject updateUserInfo(String name, String sex, String schoolId) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("name", name);
		data.put("sex", sex);
		data.put("schoolId", schoolId);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "user/student/modifyUserMaterial", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "updateUserInfo  error:", e);
		}
		return resultObject;
	}

	/**
	 * 更新用户头像
	 */
	public static ResultObject updateUserImage(String headImage) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("headImage", headImage);
		// The image format is always sent as "jpg", whatever headImage holds.
		data.put("type", "jpg");

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "user/student/updateDisplayPhotoUrl", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "updateUserInfo  error:", e);
		}
		return resultObject;
	}

	/**
	 * 根据手机号获取公司列表
	 */
	public static ResultObject getCompanyList(String phoneNumber) {
		RequestObject requestObject = new RequestObject();

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("phoneNumber", phoneNumber);

		requestObject.setData(data);

		ResultObject resultObject = null;
		try {
			resultObject = JSON.parseObject(HttpUtil.postRequestPortal_hb(AppConfig.getInstance().getServerHost(), "login/0/getCompanyList", requestObject.toString()), ResultObject.class);
		} catch (Exception e) {
			Logger.e("network", "getCompanyList  error:", e);
		}
		return resultObject;
	}
}
