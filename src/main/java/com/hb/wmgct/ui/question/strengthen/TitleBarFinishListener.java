/*
 * Closes the activity when the title bar's left button is clicked; other title-bar children are
 * ignored.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class TitleBarFinishListener implements OnTitleClickListener {

	final MyStrengthenQuestionActivity activity;
	
	TitleBarFinishListener(MyStrengthenQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		}
	}
}
