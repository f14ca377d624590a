/*
 * Title-bar click handler for the login screen. The left button finishes the login activity, and
 * the right button opens RegisterAccountActivity in its place.
 */
package com.hb.wmgct.ui.account;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

// 登录页标题栏点击事件
class LoginTitleBarListener implements OnTitleClickListener {

	final AccountLoginActivity loginActivity;

	LoginTitleBarListener(AccountLoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			// 左边按钮 都是表示 取消，回退。
			loginActivity.finish();
		}
		if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {
			// 右边按钮 跳转注册页面
			Intent intent = new Intent(loginActivity,
					RegisterAccountActivity.class);
			loginActivity.startActivity(intent);
			// Finishing right after the start removes the login screen from the back stack, so
			// pressing back on registration does not return here.
			loginActivity.finish();
		}
	}

}
