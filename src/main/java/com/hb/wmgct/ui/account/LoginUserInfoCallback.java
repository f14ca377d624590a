/*
 * Reacts to the login status reported once user info has been fetched. It first releases the
 * activity's loading lock. Status 1 announces the login and opens the main screen, -1 sends the
 * user to registration, and any other value shows a failure toast.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;

import com.hb.wmgct.R;
import com.hb.wmgct.account.UserInfoCallback;
import com.hb.wmgct.ui.home.MainActivity;
import com.hb.wmgct.util.ToastUtil;

import org.android.eventbus.eventbus.EventBus;

/***
 * 根据服务器返回结果进行处理, 获取到用户信息后跳转主页面
 */
class LoginUserInfoCallback implements UserInfoCallback {

	final AccountLoginActivity loginActivity;

	LoginUserInfoCallback(AccountLoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void saveUserInfo(int loginStatus) {

		loginActivity.unLockLoadData();

		if (loginStatus == 1) {
			ToastUtil.showToast(loginActivity, loginActivity
					.getResources().getString(R.string.toast_login_success));
			// Broadcasts "1" under the ".LOGIN_STATE" tag, so EventBus subscribers registered for
			// that tag learn that a login has happened.
			EventBus.getDefault().post("1", ".LOGIN_STATE");

			Intent intent = new Intent(loginActivity, MainActivity.class);
			loginActivity.startActivity(intent);
			loginActivity.finish();
		} else if (loginStatus == -1) {
			ToastUtil.showToast(
					loginActivity,
					loginActivity.getResources().getString(
							R.string.toast_regist_then_login));

			// 无账号 跳转到注册界面
			Intent intent = new Intent(loginActivity,
					RegisterAccountActivity.class);
			// 来自登录
			intent.putExtra(RegisterAccountActivity.ENTER_REASON, 1);
			// ENTER_REASON 1 makes RegisterAccountActivity show its tip text, and that activity
			// then passes the value on to the next screen.
			loginActivity.startActivity(intent);
			loginActivity.finish();

		} else {
			// 登录失败 默认失败代码
			ToastUtil.showToast(loginActivity, loginActivity.getResources()
					.getString(R.string.toast_login_failed));
		}

		// 解除加载锁定
		loginActivity.unLockLoadData();
	}

}
