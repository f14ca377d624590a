/*
 * Handles the buttons of the "course expired" confirm dialog opened from the course list. The
 * second button (which == 1) opens the main screen at page index 2 and closes the current
 * activity. Every button dismisses the dialog.
 */
package com.hb.wmgct.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.hb.wmgct.ui.home.MainActivity;
import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

/**
 * 课程过期提示对话框点击事件
 * 
 *
 */
class CourseExpiredDialogListener implements ConfirmDialogCallback {

	/**
	 * 课程列表适配器
	 */
	private final CourseListAdapter adapter;

	/**
	 * 默认构造函数
	 * 
	 * @param adapter
	 *            课程列表适配器
	 */
	public CourseExpiredDialogListener(CourseListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(Dialog dialog, int which) {
		if (which == 1) {
			// The adapter's context must be an Activity, because it is cast to one to call
			// finish() after the main screen is started.
			Intent intent = new Intent(adapter.context, MainActivity.class);
			intent.putExtra(".PARAM_PAGE_INDEX", 2);
			adapter.context.startActivity(intent);
			((Activity) adapter.context).finish();
		}

		// Dismissal runs for any button index, including the ones that do not navigate.
		dialog.dismiss();
	}

}
