/*
 * Handles the activity's confirm dialog. Choice 0 only dismisses it, and choice 1 dismisses it,
 * stops the activity's timer and finishes the activity.
 */
package com.hb.wmgct.ui.question.wrong;

import android.app.Dialog;

import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

class WrongQuestionDialogListener implements ConfirmDialogCallback {
	final WrongQuestionCoreActivity activity;

	WrongQuestionDialogListener(WrongQuestionCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(Dialog dialog, int which) {
		switch (which) {
		case 0:
			dialog.dismiss();// 取消退出
			break;
		case 1: {
			dialog.dismiss();
			activity.stopTimer();// 退出时停止时间线
			activity.finish();
		}
			break;
		default:
			break;
		}
	}
}
