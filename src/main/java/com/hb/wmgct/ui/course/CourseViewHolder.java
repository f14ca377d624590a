package com.hb.wmgct.ui.course;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.wmgct.ui.widget.ProgressWheel;

/**
 * 课程单元格适配器
 * 
 * 
 */
class CourseViewHolder {

	/**
	 * 数据索引
	 */
	public int position;

	/**
	 * 课程图片
	 */
	public ImageView coverView;

	/**
	 * 课程名称
	 */
	public TextView nameView;

	/**
	 * 课程进度文字
	 */
	public TextView progressText;

	/**
	 * 课程阶段
	 */
	public TextView stageLabel;

	/**
	 * 分享点击域
	 */
	public View shareContainer;

	/**
	 * 分享按钮
	 */
	public ImageButton shareButton;

	/**
	 * 进度圈
	 */
	ProgressWheel progressWheel;

}
