/*
 * Turns a click on a course-ware row in the catalog into playback. It resolves the row through the
 * fragment's adapter data and asks the hosting course info activity to play that item's id.
 */
package com.hb.wmgct.ui.course;

import android.view.View;
import android.widget.ExpandableListView;

import com.hb.studycontrol.net.model.course.CourseWareModel;

/**
 * 课程课件点击侦听器
 * 
 *
 */
class CourseWareClickListener implements ExpandableListView.OnChildClickListener {

	/**
	 * 外部界面
	 */
	private final CourseCatalogFragment fragment;

	/**
	 * 默认构造函数
	 * 
	 * @param fragment
	 *            课程目录界面
	 */
	public CourseWareClickListener(CourseCatalogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Indexes the adapter's chapter list directly, so the positions must be valid for the
		// current data.
		CourseWareModel modle = fragment.adapter.getData().get(groupPosition).getCoursewareList().get(childPosition);

		// 开始播放
		if (fragment.getActivity() instanceof CourseInfoActivity) {
			((CourseInfoActivity) fragment.getActivity()).playCourseWare(modle.getCoursewareId());
		}

		// Returning true marks the click as handled by this listener, whether or not the host was
		// a CourseInfoActivity.
		return true;
	}
}
