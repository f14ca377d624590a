/*
 * Places the progress marker along its bar and fills in the stage's start and end date labels.
 * StudyStageFragment posts it to the marker view, so it runs later on the UI thread, when widths
 * can be read from layout.
 */
package com.hb.wmgct.ui.studyplan;

import android.view.View;
import android.widget.RelativeLayout;

import com.hb.wmgct.R;
import com.hb.wmgct.util.DateFormatUtil;

class ProgressMarkerLayoutTask implements Runnable {
	
	final StudyStageFragment fragment;

	ProgressMarkerLayoutTask(StudyStageFragment f) {
		fragment = f;
	}
	
	@Override
	public void run() {
		int barWidth = ((View) fragment.progressMarker.getParent()).getWidth();
		float margin = fragment.getResources().getDimension(R.dimen.activity_horizontal_margin);
		// The usable bar width excludes the horizontal margin on both sides.
		barWidth = (int) (barWidth - margin * 2);
		RelativeLayout.LayoutParams imageLayout = (RelativeLayout.LayoutParams) fragment.progressMarker.getLayoutParams();
		// The marker's right edge lands on the progress point, shifted by the left margin. For
		// example, a 400px parent, a 16px margin, progress 50 and a 20px-wide marker give 368 *
		// 0.5 - 20 + 16 = 180.
		imageLayout.leftMargin = (int) (barWidth * fragment.model.getActualProgress() / 100.0F 
				- fragment.progressMarker.getMeasuredWidth() + margin);
		fragment.progressMarker.setLayoutParams(imageLayout);

		fragment.startDayText.setText(DateFormatUtil.getDay(fragment.model.getStartTime()));
		fragment.startMonthText.setText(DateFormatUtil.getMonth(fragment.model.getStartTime()));
		
		fragment.endDayText.setText(DateFormatUtil.getDay(fragment.model.getEndTime()));
		fragment.endMonthText.setText(DateFormatUtil.getMonth(fragment.model.getEndTime()));
	}
	
}
