/*
 * Sizes the cover image and progress wheel of one course-list row relative to the row's width. The
 * adapter posts it to the row view, so it runs after layout, when getWidth() returns a real value
 * instead of 0.
 */
package com.hb.wmgct.ui.course;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * 课程列表项目布局线程
 * 
 *
 */
class CourseItemLayoutRunnable implements Runnable {

	/**
	 * 主类对象
	 */
	private final CourseListAdapter owner;

	/**
	 * 视图持有类
	 */
	private final CourseViewHolder holder;

	/**
	 * 视图对象
	 */
	private final View itemView;

	/**
	 * 默认构造函数
	 * 
	 * @param owner
	 *            主类
	 * @param holder
	 *            视图持有类
	 * @param itemView
	 *            视图对象
	 */
	public CourseItemLayoutRunnable(CourseListAdapter owner, CourseViewHolder holder, View itemView) {
		this.owner = owner;
		this.holder = holder;
		this.itemView = itemView;
	}

	@Override
	public void run() {
		RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) holder.coverView.getLayoutParams();
		// The cover is a quarter of the row width, and its height is 0.8 of that width. For
		// example, a 1080 px row gives a 270 px wide, 216 px high cover.
		coverParams.width = (int) (itemView.getWidth() * 1.0f / 4.0f);
		coverParams.height = (int) (coverParams.width * 0.8);
		holder.coverView.setLayoutParams(coverParams);

		RelativeLayout.LayoutParams shareParams = (RelativeLayout.LayoutParams) holder.progressWheel.getLayoutParams();
		// The progress wheel is square, with a side of 0.09166667 of the row width. A 1080 px row
		// gives 1080 × 0.09166667 ≈ 99 px on each side.
		shareParams.width = (int) (itemView.getWidth() * 0.09166667f);
		shareParams.height = shareParams.width;
		holder.progressWheel.setLayoutParams(shareParams);
	}
}
