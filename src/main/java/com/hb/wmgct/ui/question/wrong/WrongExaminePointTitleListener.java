/*
 * Title bar handler for the examine-point screen. The left button closes the activity, and the
 * right button opens the exam-point warning screen with a from-type of 3. Other title views are
 * ignored.
 */
package com.hb.wmgct.ui.question.wrong;

import android.content.Intent;
import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;
import com.hb.wmgct.ui.question.ExamPointWarningActivity;

class WrongExaminePointTitleListener implements OnTitleClickListener {

	final WrongExaminePointActivity activity;

	WrongExaminePointTitleListener(WrongExaminePointActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view, TITLE_CHILDVIEW_FLAG viewFlag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == viewFlag) {
			activity.finish();
		} else if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == viewFlag) {
			Intent intent = new Intent(activity, ExamPointWarningActivity.class);
			intent.putExtra("param_from_type", 3);
			activity.startActivity(intent);
		}
	}

}
