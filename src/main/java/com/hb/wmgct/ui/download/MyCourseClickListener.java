/*
 * Opens MyCourseActivity from the given fragment's activity when the attached view is clicked; the
 * fragment supplies both the context and the startActivity call.
 */
package com.hb.wmgct.ui.download;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.course.MyCourseActivity;

/**
 * 跳转到我的课程界面的点击事件处理类
 */
class MyCourseClickListener implements View.OnClickListener {

	final HaveDownloadedFragment fragment;

	MyCourseClickListener(HaveDownloadedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MyCourseActivity.class);
		fragment.startActivity(intent);
	}

}
