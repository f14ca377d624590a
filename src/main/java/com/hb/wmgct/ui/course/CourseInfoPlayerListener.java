/*
 * Passes course-ware changes reported by the study player to the course info activity's catalog
 * fragment, so the catalog highlights the item now playing. Player-change notifications are
 * received but ignored.
 */
package com.hb.wmgct.ui.course;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.studycontrol.net.model.course.GetCourseResourceInfoResultData;
import com.hb.studycontrol.ui.StudyPlayerListener;

class CourseInfoPlayerListener implements StudyPlayerListener {

	private final CourseInfoActivity activity;

	public CourseInfoPlayerListener(CourseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCourseWareChange(CourseWareModel courseWare) {
		// 设置播放ID
		if (activity.catalogFragment != null && courseWare != null) {
			// This is skipped when the catalog fragment has not been created yet or no course ware
			// was given, so early callbacks do nothing instead of failing.
			activity.catalogFragment.setSelectedCourseWareId(courseWare.getCoursewareId());
		}
	}

	@Override
	public void onStudyPlayerChange(CourseWareModel courseWare, GetCourseResourceInfoResultData courseResources) {
		// 无需处理
	}
}
