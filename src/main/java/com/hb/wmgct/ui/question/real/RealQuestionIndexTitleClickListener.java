/*
 * Closes the question index screen when the title bar's left button is pressed; a press on the
 * right button is received but changes nothing.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class RealQuestionIndexTitleClickListener implements OnTitleClickListener {
	
	final RealQuestionIndexActivity activity;
	
	RealQuestionIndexTitleClickListener(RealQuestionIndexActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG buttonFlag) {
		// 返回
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == buttonFlag) {
			activity.finish();
		}
		if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == buttonFlag) {
		}
	}
}
