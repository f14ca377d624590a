/*
 * Handles title bar clicks on the exam point screen: the left button finishes the activity and the
 * right button opens ExamPointWarningActivity.
 */
package com.hb.wmgct.ui.question.real;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;
import com.hb.wmgct.ui.question.ExamPointWarningActivity;

class RealExaminePointTitleListener implements OnTitleClickListener {
	final RealExaminePointActivity activity;
	RealExaminePointTitleListener(RealExaminePointActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		Intent intent = null;
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		}else if(TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag){
			intent = new Intent(activity, ExamPointWarningActivity.class);
			// Sends param_from_type 1 to the warning screen; clicks on any other title child view
			// do nothing.
			intent.putExtra("param_from_type", 1);
			activity.startActivity(intent);
		}
	}
}
