/*
 * Handles the buttons of the course timeout dialog on the course screen. Button 0 opens course
 * info for the stored course and keeps the current screen. Button 1 opens the main screen at page
 * index 2 and finishes the current screen.
 */
package com.hb.wmgct.ui.course;

import android.app.Dialog;
import android.content.Intent;

import com.hb.wmgct.net.model.course.CourseModel;
import com.hb.wmgct.ui.home.MainActivity;
import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

/**
 * 课程超时对话框侦听器
 * 
 *
 */
class CourseTimeoutDialogListener implements ConfirmDialogCallback {

	/**
	 * 课程界面对象
	 */
	private final MyCourseActivity activity;

	/**
	 * 课程数据对象
	 */
	private final CourseModel course;

	/**
	 * 默认构造函数
	 * 
	 * @param activity
	 *            课程界面对象
	 */
	public CourseTimeoutDialogListener(MyCourseActivity activity, CourseModel course) {
		this.activity = activity;
		this.course = course;
	}

	@Override
	public void onClick(Dialog dialog, int which) {
		// Any index other than 0 or 1 starts nothing. The dialog is still dismissed for every
		// index.
		if (which == 0) {
			// 跳转到课程界面
			Intent intent = new Intent(activity, CourseInfoActivity.class);
			intent.putExtra(".PARAM_COURSE_ID", course.getCourseId());
			activity.startActivity(intent);
		} else if (which == 1) {
			// 跳转到课程列表
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra(".PARAM_PAGE_INDEX", 2);
			activity.startActivity(intent);
			activity.finish();
		}
		dialog.dismiss();
	}

}
