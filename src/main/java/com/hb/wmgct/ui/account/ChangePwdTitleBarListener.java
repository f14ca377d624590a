/*
 * Title-bar click handler for ChangePwdActivity. When the flag identifies the left child button,
 * it finishes that activity and closes the password-change screen.
 */
package com.hb.wmgct.ui.account;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class ChangePwdTitleBarListener implements OnTitleClickListener {

	/**
	 * The activity this listener closes, set once when the listener is constructed.
	 */
	final ChangePwdActivity changePwdActivity;

	ChangePwdTitleBarListener(ChangePwdActivity changePwdActivity) {
		this.changePwdActivity = changePwdActivity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			// 左边按钮 都是表示 取消，回退。
			changePwdActivity.finish();
		}
		if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {

		}
	}

}
