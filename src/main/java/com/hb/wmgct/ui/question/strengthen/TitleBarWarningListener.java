/*
 * Handles the examination-point screen's title bar. The left button closes the screen, and the
 * right button opens the warning screen with "param_from_type" set to 2.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;
import com.hb.wmgct.ui.question.ExamPointWarningActivity;

class TitleBarWarningListener implements OnTitleClickListener{
	
	
	final StrengthenExaminePointActivity activity;
	
	TitleBarWarningListener(StrengthenExaminePointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		}
		else if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {
			// Started without finishing, so the examination-point screen stays on the back stack
			// beneath the warning screen.
			Intent intent = new Intent(activity, ExamPointWarningActivity.class);
			intent.putExtra("param_from_type", 2);
			activity.startActivity(intent);
		}
	}
}
