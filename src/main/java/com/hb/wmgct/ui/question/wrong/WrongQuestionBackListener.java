/*
 * Title bar handler that closes the activity when the left button is pressed and ignores every
 * other title view.
 */
package com.hb.wmgct.ui.question.wrong;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class WrongQuestionBackListener implements OnTitleClickListener {

	final MyWrongQuestionActivity activity;

	WrongQuestionBackListener(MyWrongQuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view, TITLE_CHILDVIEW_FLAG viewFlag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == viewFlag) {
			activity.finish();
		}
	}

}
