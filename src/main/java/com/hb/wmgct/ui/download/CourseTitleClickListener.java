/*
 * Routes title-bar clicks on the course download screen: the left button closes the activity and
 * the right button asks it to download everything. Other flags are ignored.
 */
package com.hb.wmgct.ui.download;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class CourseTitleClickListener implements OnTitleClickListener {

	final DownloadCourseActivity activity;

	CourseTitleClickListener(DownloadCourseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view, TITLE_CHILDVIEW_FLAG flag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		} else if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {
			activity.downloadAll();
		}
	}

}
