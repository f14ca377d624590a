/*
 * Requests a user's profile after login, classifies the reply and saves it. getUserInfo or
 * getUserInfoByThirdPartyLogin sends the request, and UserInfoHandler passes the reply to
 * handleResult. handleResult runs UserInfoTask, which classifies and saves the reply off the main
 * thread and hands the code to the callback set by saveUserInfo. The static helpers copy profile
 * fields between UserModel and the DBAccount row and mark the user as logged in.
 */
package com.hb.wmgct.account;

import android.os.Handler;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.account.AccountLoginResultData;
import com.hb.wmgct.net.model.user.UserModel;
import com.hb.wmgct.sqlite.dao.AccountDao;
import com.hb.wmgct.sqlite.model.DBAccount;
import com.hb.wmgct.util.CryptoUtil;

public class UserInfoFetcher {

	/**
	 * Set through saveUserInfo. It must be set before a reply arrives, because both the default
	 * branch and UserInfoTask call it.
	 */
	UserInfoCallback callback;

	@SuppressWarnings("unchecked")
	final void handleResult(int msgWhat, Object object, boolean flag) {
		if (object == null) {
			return;
		}
		// 完整信息后操作
		switch (msgWhat) {
		// Only code 264 is classified. Any other code reports 0 at once, and a null payload
		// reports nothing.
		case 264:// 补全信息请求结果
			new UserInfoTask(this, object).execute(new Void[0]);
			break;

		default:
			this.callback.saveUserInfo(0);
			break;
		}
	}

	/**
	 * 帐号登录响应
	 * 
	 * @param result
	 * @return 0-登陆失败 -1-补全信息未完成 1-登陆成功
	 */
	public static int onGetUserInfoResult(ResultObject result) {
		// Example: a 200 reply with isCompletionInfo 0 gives -1. A 200 reply with missing data or
		// userInfo gives 0. A 200 reply with userInfo is saved and gives 1. Any other head code
		// gives 0.
		int resultType = 0; // 0-登陆失败 -1-补全信息未完成 1-登陆成功

		if (result.getHead().getCode() == 200) {
			AccountLoginResultData data = ResultObject.getData(result,
					AccountLoginResultData.class);
			if (data != null && data.getIsCompletionInfo() == 0) {// 是否已补全信息：0-未补全
				resultType = -1;
			} else {
				if (data == null || data.getUserInfo() == null) {
					resultType = 0;
				} else {
					UserInfoFetcher.saveUserInfoToSqlite(data.getUserInfo(),
							data.getAccount(), data.getPassword(),
							data.getThirdPartyLoginDataJson());
					resultType = 1;
				}
			}
		}

		return resultType;
	}

	/**
	 * A null row yields an empty UserModel, not null.
	 */
	public static UserModel readAccountSQLite(DBAccount dbAccount) {
		UserModel userModel = new UserModel();

		if (dbAccount != null) {
			userModel.setUserId(dbAccount.getUserId());
			userModel.setName(dbAccount.getName());
			userModel.setAccount(dbAccount.getAccount());
			userModel.setDisplayPhotoUrl(dbAccount.getDisplayPhotoUrl());
			userModel.setSex(dbAccount.getSex());
			userModel.setTelNumber(dbAccount.getTelNumber());
			userModel.setRegisterType(dbAccount.getRegisterType());
			userModel.setGraduateSchool(dbAccount.getGraduateSchool());
			userModel.setAdmissionYear(dbAccount.getAdmissionYear());
			userModel.setSchoolName(dbAccount.getSchoolName());
			userModel.setSchoolId(dbAccount.getSchoolId());
			userModel.setUserLevel(dbAccount.getUserLevel());
			userModel.setAbilityValue(dbAccount.getAbilityValue());
			userModel.setSelfTestingState(dbAccount.getSelfTestingState());
		}
		return userModel;
	}

	/**
	 * 保存用户信息到SQLite
	 * 
	 * @param userModel
	 * @param account
	 * @param password
	 * @param thirdPartyInfoJson
	 */
	public static void saveUserInfoToSqlite(UserModel userModel,
			String account, String password, String thirdPartyInfoJson) {
		DBAccount dbAccount = new DBAccount();

		// ================= 保存Common数据 ==============

		dbAccount.setUserId(userModel.getUserId());
		dbAccount.setName(userModel.getName());
		dbAccount.setDisplayPhotoUrl(userModel.getDisplayPhotoUrl());
		dbAccount.setSex(userModel.getSex());
		dbAccount.setTelNumber(userModel.getTelNumber());
		dbAccount.setRegisterType(userModel.getRegisterType());
		dbAccount.setGraduateSchool(userModel.getGraduateSchool());
		dbAccount.setAdmissionYear(userModel.getAdmissionYear());
		dbAccount.setSchoolName(userModel.getSchoolName());
		dbAccount.setSchoolId(userModel.getSchoolId());
		dbAccount.setUserLevel(userModel.getUserLevel());
		dbAccount.setAbilityValue(userModel.getAbilityValue());
		dbAccount.setSelfTestingState(userModel.getSelfTestingState());

		// ================= 保存登陆数据 ==============

		if (account != null && password != null) {
			dbAccount.setAccountType(0);
			dbAccount.setAccount(account);
			String encodePassword = "";
			try {
				encodePassword = CryptoUtil.encrypt(AppConfig.getInstance().secretSalt,
						password);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dbAccount.setPassword(encodePassword);
			dbAccount.setThirdPartyInfoJson("");
		} else if (thirdPartyInfoJson != null) {
			dbAccount.setAccountType(1);// 0-帐号密码登陆 1-第三方登陆
			dbAccount.setAccount("");
			dbAccount.setPassword("");
			dbAccount.setThirdPartyInfoJson(thirdPartyInfoJson);
		} else {
			// 只更新资料时保留已保存的登录数据
			DBAccount stored = AccountDao.findDBAccountByUserId(userModel.getUserId());
			// Expects a saved row for this user id, since its login fields are copied unchanged.
			dbAccount.setAccountType(stored.getAccountType());
			dbAccount.setAccount(stored.getAccount());
			dbAccount.setPassword(stored.getPassword());
			dbAccount.setThirdPartyInfoJson(stored.getThirdPartyInfoJson());
		}

		// ================= 保存到Sqlite ==============

		AccountDao.saveDBAccount(dbAccount);

		// ================= 保存用户信息 ==============

		AppConfig.getInstance().setCurrentUser(userModel);
		// The current user and the login flag change only after the row has been saved.
		AppConfig.getInstance().setUserLogin(true);
	}

	protected Handler handler = new UserInfoHandler(this);

	public void getUserInfo(String account, String password) {
		// Password requests pass an empty third-party JSON, and third-party requests below pass an
		// empty account and password.
		AccountApi.getUserInfo(handler, account, password, "");
	}

	public void getUserInfoByThirdPartyLogin(String thirdPartyInfoJson) {
		AccountApi.getUserInfo(handler, "", "", thirdPartyInfoJson);
	}

	public void saveUserInfo(final UserInfoCallback callback) {
		this.callback = callback;
	}

}
