/*
 * Handles taps on a courseware row. It looks up the chapter and courseware at the tapped positions
 * in the activity's adapter data and passes the courseware's download state, the chapter and the
 * courseware to the activity. Returning true marks the click as handled.
 */
package com.hb.wmgct.ui.download;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.wmgct.net.model.course.ChapterModel;

class CourseWareClickListener implements OnChildClickListener {

	final DownloadCourseActivity activity;

	CourseWareClickListener(DownloadCourseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// 点击下载
			ChapterModel chapter = activity.adapter.getDatas().get(groupPosition);
			CourseWareModel courseware = chapter.getCoursewareList().get(childPosition);
			activity.onChildrenClick(courseware.getDownloadState(), chapter,
					courseware);
		return true;
	}

}
