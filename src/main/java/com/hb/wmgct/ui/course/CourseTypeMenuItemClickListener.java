/*
 * Applies a course type choice from the drop-down menu. It records the selected type index, marks
 * the item, updates the tab text, closes the menu and reloads the list from the top.
 */
package com.hb.wmgct.ui.course;

import android.view.View;
import android.widget.AdapterView;

/**
 * 课程类型菜单列表项目点击侦听器
 * 
 *
 */
class CourseTypeMenuItemClickListener implements AdapterView.OnItemClickListener {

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
	public CourseTypeMenuItemClickListener(MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The index is the list position minus one. Index 0 shows tabTitles[0], and any other
		// index reads getCourseTypeArray() directly, for example position 2 gives index 1 and
		// getCourseTypeArray()[1].
		activity.selectedCourseTypeIndex = position - 1;
		activity.typeMenuAdapter.setCheckItem(activity.selectedCourseTypeIndex);
		activity.dropDownMenu.setTabText(activity.selectedCourseTypeIndex == 0 ? activity.tabTitles[0] : activity.courseTypes
				.getCourseTypeArray()[activity.selectedCourseTypeIndex]);
		activity.dropDownMenu.closeMenu();

		// 重设刷新组件
		activity.setupRefresh();
		// 下拉刷新
		activity.loadCourses(false);
	}
}
