/*
 * Key handler for a login-page dialog. A back-key press dismisses the dialog through the login
 * activity's dialogHelper, and all other keys are ignored.
 */
package com.hb.wmgct.ui.account;

import android.view.KeyEvent;
import android.view.Window;

import com.hb.wmgct.ui.widget.DialogWindowListener;

/***
 * 登录页弹出窗口的按键监听，返回键关闭弹窗
 */
class LoginDialogKeyListener implements DialogWindowListener {

	final AccountLoginActivity loginActivity;

	LoginDialogKeyListener(AccountLoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void showWindowDetail(Window loginPopWindow) {

	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the dialog goes away; the login activity itself stays open.
			loginActivity.dialogHelper.dismissDialog();
		}
	}

}
