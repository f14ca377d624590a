/*
 * Connects the refresh widget to the course screen: pulling at the bottom loads the next page, and
 * pulling at the top rebuilds the list.
 */
package com.hb.wmgct.ui.course;

import com.hb.common.android.view.widget.OnRefreshListener;

/**
 * 刷新侦听器
 * 
 *
 */
class MyCourseRefreshListener implements OnRefreshListener {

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
	public MyCourseRefreshListener(MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBottom() {
		// 获取更多数据
		activity.loadCourses(true);
	}

	/**
	 * The refresh widget is reset before loadCourses(false), as in the menu listeners.
	 */
	@Override
	public void onRefreshTop() {
		// 重设刷新组件
		activity.setupRefresh();
		// 下拉刷新
		activity.loadCourses(false);
	}
}
