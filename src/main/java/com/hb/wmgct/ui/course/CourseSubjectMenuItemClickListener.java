/*
 * Applies a subject choice from the drop-down menu. It sets the course screen's subject keyword,
 * marks the item, updates the tab text, closes the menu and reloads the list from the top.
 */
package com.hb.wmgct.ui.course;

import android.view.View;
import android.widget.AdapterView;

/**
 * 课程科目菜单列表项目点击侦听器
 * 
 *
 */
class CourseSubjectMenuItemClickListener implements AdapterView.OnItemClickListener {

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
	public CourseSubjectMenuItemClickListener(MyCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		int itemIndex = position - 1;
		// Item 0 clears the keyword. Other items use subjectList[itemIndex - 1], while the tab
		// text uses subjectNames[itemIndex]. For example, position 3 gives itemIndex 2, which
		// takes the id from subjectList[1] and the name from subjectNames[2].
		if (itemIndex == 0) {
			activity.keyword = "";
		} else {
			activity.keyword = activity.subjectList.get(itemIndex - 1).getSubjectId();
		}

		activity.subjectMenuAdapter.setCheckItem(itemIndex);
		activity.dropDownMenu.setTabText(itemIndex == 0 ? activity.tabTitles[2] : activity.subjectNames[itemIndex]);
		activity.dropDownMenu.closeMenu();

		// 重设刷新组件
		activity.setupRefresh();
		// 下拉刷新
		activity.loadCourses(false);
	}
}
