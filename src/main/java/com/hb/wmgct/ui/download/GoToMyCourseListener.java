/*
 * Opens MyCourseActivity when the bound view is clicked, building the intent from the fragment's
 * activity and starting it through the fragment.
 */
package com.hb.wmgct.ui.download;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.hb.wmgct.ui.course.MyCourseActivity;

class GoToMyCourseListener implements OnClickListener {
	final DownloadingFragment fragment;

	GoToMyCourseListener(DownloadingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MyCourseActivity.class);
		fragment.startActivity(intent);
	}
}
