/*
 * Routes title-bar clicks to the activity. The left button asks it to handle going back, and a
 * right-button click has no effect.
 */
package com.hb.wmgct.ui.question.wrong;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class WrongQuestionTitleBarListener implements OnTitleClickListener {
	final WrongQuestionCoreActivity activity;

	WrongQuestionTitleBarListener(WrongQuestionCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.onBackRequested();
		} else if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {
		}
	}
}
