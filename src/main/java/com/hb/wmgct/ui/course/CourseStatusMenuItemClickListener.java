/*
 * Applies a choice from the completion-status drop-down menu on the course screen. It records the
 * status, marks the menu item, updates the tab text, closes the menu and reloads the list from the
 * top.
 */
package com.hb.wmgct.ui.course;

import android.view.View;
import android.widget.AdapterView;

/**
 * 课程状态菜单列表项目点击侦听器
 * 
 *
 */
class CourseStatusMenuItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 外部界面对象
	 */
	private final MyCourseActivity activity;

	/**
	 * 默认构造函数
	 * 
	 * @param activity
	 *            外部界面对象
	 */
	public CourseStatusMenuItemClickListener(MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The status is the list position minus one. Status 0 shows the default title
		// tabTitles[1], and any other value shows its name, for example position 3 gives status 2
		// and completeStatusNames[2].
		activity.completeStatus = position - 1;
		activity.levelMenuAdapter.setCheckItem(activity.completeStatus);
		activity.dropDownMenu.setTabText(activity.completeStatus == 0 ? activity.tabTitles[1] : activity.completeStatusNames[activity.completeStatus]);
		activity.dropDownMenu.closeMenu();

		// 重设刷新组件
		activity.setupRefresh();
		// 下拉刷新
		activity.loadCourses(false);
	}
}
