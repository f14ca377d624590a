/*
 * Applies a loaded course list to the fragment. A non-empty list tells the activity that data
 * exists, replaces the fragment's and adapter's courses, expands every group and sets the empty
 * layout from the result. A null or empty list shows the empty layout and tells the activity there
 * is no data; either way the activity must be a DownloadManagerActivity.
 */
package com.hb.wmgct.ui.download;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.hb.wmgct.sqlite.model.DBDownloadCourse;

import java.util.List;

class RefreshCoursesRunnable implements Runnable {
	final DownloadingFragment fragment;

	final List courseList;// 课程列表

	RefreshCoursesRunnable(DownloadingFragment fragment, List courseList) {
		this.fragment = fragment;
		this.courseList = courseList;
	}

	public void run() {
		if (courseList != null && courseList.size() > 0) {
			DownloadManagerActivity activity = (DownloadManagerActivity) fragment.getActivity();
			activity.refreshBottomUIByDatas(true);

			// Converting to JSON and parsing it back gives new DBDownloadCourse objects, so the
			// fragment and adapter share no elements with the incoming list; the JSON string is
			// also kept on the fragment.
			fragment.coursesJson = JSON.toJSONString(courseList);
			fragment.courseList = JSON.parseArray(fragment.coursesJson, DBDownloadCourse.class);
			fragment.adapter.setData(fragment.courseList);

			// 展开下载条目
			for (int i = 0; i < fragment.adapter.getData().size(); i++) {
				fragment.listView.expandGroup(i);
			}

			if (fragment.courseList.size() == 0) {
				fragment.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyLayout.setVisibility(View.GONE);
			}
		} else {
			fragment.emptyLayout.setVisibility(View.VISIBLE);

			DownloadManagerActivity activity = (DownloadManagerActivity) fragment.getActivity();
			activity.refreshBottomUIByDatas(false);
		}
	}
}
