/*
 * Holds the title and duration checked views of one course-ware row, so the catalog adapter can
 * toggle their checked state on reused child views.
 */
package com.hb.wmgct.ui.course;

import android.widget.CheckedTextView;

/**
 * 课程课件菜单类
 * 
 * 
 */
class CourseWareViewHolder {

	/**
	 * 父节点
	 */
	public final CourseCatalogAdapter adapter;

	/**
	 * 标题
	 */
	public CheckedTextView titleView;

	/**
	 * 时长
	 */
	public CheckedTextView durationView;

	/**
	 * 默认构造函数
	 * 
	 * @param adapter
	 *            父节点
	 */
	public CourseWareViewHolder(CourseCatalogAdapter adapter) {
		this.adapter = adapter;
	}
}
