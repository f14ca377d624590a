/*
 * Routes title-bar clicks on the question screen, where the left button closes the screen through
 * the activity's finishWithResult.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class TitleBarCoreListener implements OnTitleClickListener {
	
	
	final StrengthenQuestionCoreActivity activity;

	TitleBarCoreListener(StrengthenQuestionCoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finishWithResult();
		} 
		else if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {
		}
	}
}
