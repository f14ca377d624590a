/*
 * Runs automatic login from the most recently saved account and clears session state on logout or
 * timeout. autoLogin reads the last DBAccount and sends a password or third-party login request;
 * LoginHandler feeds the reply into handleResult. A 200 reply then starts a UserInfoFetcher, whose
 * result comes back through LoginCallback. Outcomes reach the caller's Handler as empty message 0
 * for success and 1 for failure, and are dropped when no Handler was given.
 */
package com.hb.wmgct.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.AppConfig;
import com.hb.wmgct.R;
import com.hb.wmgct.net.interfaces.AccountApi;
import com.hb.wmgct.net.model.ResultObject;
import com.hb.wmgct.net.model.account.GetThirdPartyLoginResultData;
import com.hb.wmgct.net.model.user.UserModel;
import com.hb.wmgct.sqlite.dao.AccountDao;
import com.hb.wmgct.sqlite.model.DBAccount;
import com.hb.wmgct.ui.home.MainActivity;
import com.hb.wmgct.util.CryptoUtil;
import com.hb.wmgct.util.ToastUtil;

public class LoginManager {

	private Context context;

	/**
	 * Must be set by autoLogin before a login reply is handled, because onLoginResponse reads its
	 * type and credentials.
	 */
	private DBAccount lastAccount;

	// 登陆Handler回调接口
	private Handler callback;

	protected Handler handler = new LoginHandler(this);

	// 通知登陆成功
	final void notifyLoginSuccess() {
		if (callback != null) {
			Logger.d("自动登录", "++++++++++++++++++自动登录+++++++++++++++++");
			callback.sendEmptyMessage(0);
		}
	}

	/**
	 * Codes 258 and 272 both go to onLoginResponse, and any other code reports failure. A null
	 * payload returns without telling the caller anything.
	 */
	final void handleResult(int msgWhat, Object object, boolean flag) {
		if (object == null) {
			return;
		}
		// 接口回来操作
		switch (msgWhat) {
		case 258:// 登录请求结果
			onLoginResponse((ResultObject) object);
			break;
		case 272:
			onLoginResponse((ResultObject) object);
			break;
		default:
			notifyLoginFailed();
			break;
		}
	}

	/**
	 * 描述： 帐号登录API响应
	 * 
	 * @param result
	 *            void
	 */
	private void onLoginResponse(ResultObject result) {
		if (result.getHead().getCode() == 200) {
			// Account type 1 fetches the profile with the stored third-party JSON. Other types
			// decrypt the stored password and fetch with account and password.
			UserInfoFetcher fetcher = new UserInfoFetcher();

			// 第三方帐号没有保存密码，用保存的第三方登录信息获取用户信息
			if (this.lastAccount.getAccountType() == 1) {
				fetcher.getUserInfoByThirdPartyLogin(this.lastAccount.getThirdPartyInfoJson());
				fetcher.saveUserInfo(new LoginCallback(this));
				return;
			}

			String account = this.lastAccount.getAccount();
			String password = "";
			try {
				password = CryptoUtil.decrypt(AppConfig.getInstance().secretSalt,
						this.lastAccount.getPassword());
			} catch (Exception e) {
				this.notifyLoginFailed();
				return;
			}

			fetcher.getUserInfo(account, password);
			// The callback is attached after the request is issued, so it has to be in place
			// before UserInfoHandler delivers the reply.
			fetcher.saveUserInfo(new LoginCallback(this));
		} else {
			notifyLoginFailed();
		}

	}

	/**
	 * Ends a timed-out session: cancels all pollers, blanks the stored password of the current
	 * user but keeps the account row, and resets the login flag, the user and the study plan.
	 */
	public static void accoutTimeout() {
		CourseManager.getInstances().removeAllCourseManage();
		AccountDao.updatePasswordByUserId(AppConfig.getInstance()
				.getCurrentUser().getUserId(), "");
		AppConfig.getInstance().setUserLogin(false);
		AppConfig.getInstance().setCurrentUser(new UserModel());
		AppConfig.getInstance().setStudyPlan(null);
	}

	// 通知登陆失败
	final void notifyLoginFailed() {
		if (callback != null) {
			Logger.d("自动登录", "++++++++++++++++++自动登录失败+++++++++++++++++");
			callback.sendEmptyMessage(1);
		}
	}

	/**
	 * 描述： 退出登录
	 * 
	 * @param context
	 *            void
	 */
	public static void logout(Context context, Handler aHandler) {
		// 移除所有poller监听
		CourseManager.getInstances().removeAllCourseManage();
		// 呼叫退出登录接口
		AccountApi.outLogin(aHandler);

		// 删除当前账户记录
		AccountDao.deleteById(AppConfig.getInstance().getCurrentUser()
				.getUserId());
		// 清空自动登陆标识
		AppConfig.getInstance().setUserLogin(false);

		// ==========清空缓存信息
		// 清空当前登陆的用户信息
		AppConfig.getInstance().setCurrentUser(new UserModel());
		// 清空当前学习计划
		AppConfig.getInstance().setStudyPlan(null);

		// Returns to MainActivity, closing the activities above it, then shows the logout toast.
		// Unlike accoutTimeout, this deletes the account row instead of blanking the password.
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 清除MainActivity之上的Activity
		context.startActivity(intent);
		ToastUtil.showToast(context, context.getResources()
				.getString(
						R.string.account_out_success));
	}

	/**
	 * Each early exit calls notifyLoginFailed, so the caller still hears back for no saved
	 * account, empty credentials, a decrypt exception, empty third-party JSON, or an account type
	 * other than 0 and 1.
	 */
	public void autoLogin() {

		// 获取最近一次登陆的用户
		this.lastAccount = AccountDao.getLastAccount();

		if (lastAccount == null) {// 无历史帐号
			notifyLoginFailed();
			return;
		}

		// 读取用户帐号登录类型

		if (lastAccount.getAccountType() == 0) { // 0
			// 帐号密码登陆

			// 条件不满足，登陆失败
			if (lastAccount.getAccount() == null
					|| lastAccount.getAccount().equals("")
					|| lastAccount.getPassword() == null
					|| lastAccount.getPassword().equals("")) {
				notifyLoginFailed();
				return;
			} else {
				String password = "";
				try {
					password = CryptoUtil.decrypt(AppConfig.getInstance().secretSalt,
							this.lastAccount.getPassword());
				} catch (Exception e) {
					e.printStackTrace();
					notifyLoginFailed();
					return;
				}
				AccountApi.accountLogin(handler, lastAccount.getAccount(),
						password);
				return;
			}

		} else if (lastAccount.getAccountType() == 1) { // 1
			// 第三方登陆

			// 条件不满足，登陆失败
			if (lastAccount.getThirdPartyInfoJson() == null
					|| lastAccount.getThirdPartyInfoJson().equals("")) {
				notifyLoginFailed();
				return;
			} else {
				GetThirdPartyLoginResultData thirdPartyLoginResultData = null;
				thirdPartyLoginResultData = new GetThirdPartyLoginResultData();
				// The saved third-party login data is parsed back into its result object and sent
				// again as a login request.
				thirdPartyLoginResultData = JSON.parseObject(
						lastAccount.getThirdPartyInfoJson(),
						GetThirdPartyLoginResultData.class);
				AccountApi.accountLoginByThirdParty(handler,
						thirdPartyLoginResultData);
				return;
			}
		} else {
			notifyLoginFailed();
		}
	}

	/**
	 * 描述： 自动登陆
	 * 
	 * @param context
	 * @param handler
	 *            void
	 */
	public void autoLogin(final Context context, final Handler handler) {
		// Stores the Handler that receives messages 0 and 1; the no-argument overload reuses
		// whatever Handler was stored last.
		this.callback = handler;
		this.context = context;
		autoLogin();
	}
}
