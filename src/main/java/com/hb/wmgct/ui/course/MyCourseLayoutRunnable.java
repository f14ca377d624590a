/*
 * Shifts the course list below the drop-down menu. It is meant to run after layout, so
 * getMenuViewHeight() returns the measured menu height.
 */
package com.hb.wmgct.ui.course;

import android.widget.FrameLayout;

/**
 * 布局刷新侦听线程
 * 
 *
 */
class MyCourseLayoutRunnable implements Runnable {

	/**
	 * 外部界面
	 */
	private final MyCourseActivity activity;

	/**
	 * 默认构造函数
	 * 
	 * @param activity
	 *            外部界面
	 */
	public MyCourseLayoutRunnable(MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FrameLayout.LayoutParams listParam = (FrameLayout.LayoutParams) activity.courseListView.getLayoutParams();
		// Without this margin, the top of the list would sit under the menu tabs in the
		// FrameLayout.
		listParam.topMargin = activity.dropDownMenu.getMenuViewHeight();
		activity.courseListView.setLayoutParams(listParam);
	}
}
