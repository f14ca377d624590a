/*
 * Sends a press on the title bar's left button to the activity's exitToYearList; a right button
 * press is received but does nothing.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class RealQuestionTitleClickListener implements OnTitleClickListener {
	final RealQuestionCoreActivity activity;

	RealQuestionTitleClickListener(RealQuestionCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG buttonFlag) {
		// 返回
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == buttonFlag) {
			activity.exitToYearList();
		} else if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == buttonFlag) {
		}
	}
}
