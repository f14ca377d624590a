/*
 * Handles title bar clicks on the course info screen: the left button closes the activity, while
 * the right button and any other flag do nothing.
 */
package com.hb.wmgct.ui.course;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

/**
 * 课程简介标题侦听事件侦听器
 * 
 *
 */
class CourseInfoTitleBarListener implements OnTitleClickListener {

	/**
	 * 课程简介界面
	 */
	private final CourseInfoActivity activity;

	/**
	 * 默认构造函数
	 * 
	 * @param activity
	 *            课程简介界面
	 */
	public CourseInfoTitleBarListener(CourseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, TITLE_CHILDVIEW_FLAG flag) {

		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		} else if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {}
	}
}
