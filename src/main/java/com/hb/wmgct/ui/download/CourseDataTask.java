/*
 * Applies loaded downloaded courses to a HaveDownloadedFragment on the thread it is posted to. A
 * non-empty list reports data to the activity, fills the adapter, expands each group and hides the
 * empty layout; an empty list only reports no data, and null does nothing.
 */
package com.hb.wmgct.ui.download;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;

import java.util.List;

class CourseDataTask implements Runnable {

	CourseDataTask(HaveDownloadedFragment frag, List<DBDownloadCourse> courses) {
		this.fragment = frag;
		this.courses = courses;
	}

	final HaveDownloadedFragment fragment;
	final List<DBDownloadCourse> courses;

	@Override
	public void run() {

		if (courses != null) {
			int coursesCount = courses.size();
			if (coursesCount > 0) {

				((DownloadManagerActivity) fragment.getActivity())
						.refreshBottomUIByDatas(true);

				// The JSON round trip gives courseList new DBDownloadCourse objects, separate from
				// the list the adapter receives.
				fragment.coursesJson = JSON.toJSONString(courses);
				fragment.courseList = JSON.parseArray(fragment.coursesJson,
						DBDownloadCourse.class);
				fragment.adapter.setData(courses);

				for (int i = 0; i < coursesCount; i++) {
					fragment.listView.expandGroup(i);
				}
				if (courses.size() > 0)
					fragment.emptyLayout.setVisibility(View.GONE);
			} else {
				((DownloadManagerActivity) fragment.getActivity())
				.refreshBottomUIByDatas(false);
			}
		}

	}

}
