/*
 * Scrolls a stage page down by 100dp, converted to pixels for the screen density.
 */
package com.hb.wmgct.ui.studyplan;

import com.hb.common.android.util.DensityUtil;

class TipsScrollTask implements Runnable {
	
	final StudyStageFragment fragment;

	TipsScrollTask(StudyStageFragment f) {
		fragment = f;
	}
	
	@Override
	public void run() {
		int offset = DensityUtil.dip2px(fragment.scrollView.getContext(), 100.0F);
		fragment.scrollView.scrollBy(0, offset);
	}
	
}
