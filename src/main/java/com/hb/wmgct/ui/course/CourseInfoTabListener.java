/*
 * Maps each tab of the course info radio group to a page of the activity's view pager. Info,
 * catalog and note go to pages 0, 1 and 2.
 */
package com.hb.wmgct.ui.course;

import android.widget.RadioGroup;

import com.hb.wmgct.R;

/**
 * 课程简介标签切换侦听器
 * 
 *
 */
class CourseInfoTabListener implements RadioGroup.OnCheckedChangeListener {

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
	public CourseInfoTabListener(CourseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tab_course_info:
			// 基本信息
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.tab_course_catalog:
			// 课程目录
			activity.viewPager.setCurrentItem(1);
			break;
		case R.id.tab_course_note:
			// 课程笔记
			activity.viewPager.setCurrentItem(2);
			break;
		// The question tab and the attachment tab both land on page 3. Any other checked id leaves
		// the pager where it is.
		case R.id.tab_course_question:
		case R.id.tab_course_attach:
			// 互动答疑
			activity.viewPager.setCurrentItem(3);
			break;
		default:
			break;
		}
	}
}
