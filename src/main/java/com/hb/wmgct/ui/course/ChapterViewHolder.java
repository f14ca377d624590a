/*
 * Holds the title, arrow and divider views of one chapter row, so the catalog adapter can reuse an
 * inflated group view without calling findViewById again.
 */
package com.hb.wmgct.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 章节单元格类
 * 
 * 
 */
class ChapterViewHolder {

	/**
	 * 父节点
	 */
	public final CourseCatalogAdapter adapter;

	/**
	 * 标题
	 */
	public TextView titleView;

	/**
	 * 箭头
	 */
	public ImageView arrowView;

	/**
	 * 分割线
	 */
	public View divider;

	/**
	 * 默认构造函数
	 * 
	 * @param adapter
	 *            父节点
	 */
	public ChapterViewHolder(CourseCatalogAdapter adapter) {
		this.adapter = adapter;
	}
}
