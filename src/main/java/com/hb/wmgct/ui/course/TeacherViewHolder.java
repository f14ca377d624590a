/*
 * Holds the avatar, name and introduction views of one teacher row, together with the row's
 * current data position, which onClick reads to find the teacher.
 */
package com.hb.wmgct.ui.course;

import android.widget.TextView;

import com.hb.wmgct.ui.widget.CircleImageView;

/**
 * 老师单元格适配器
 * 
 *
 */
class TeacherViewHolder {

	/**
	 * 数据索引
	 */
	public int position;

	/**
	 * 头像视图
	 */
	public CircleImageView avatarView;

	/**
	 * 昵称视图
	 */
	public TextView nameView;

	/**
	 * 简介视图
	 */
	public TextView introView;

	/**
	 * 外部适配器
	 */
	public final TeacherListAdapter adapter;

	/**
	 * 默认构造函数
	 * 
	 * @param adapter
	 *            外部适配器
	 */
	public TeacherViewHolder(TeacherListAdapter adapter) {
		this.adapter = adapter;
	}

}
