/*
 * Closes the evaluation report when the title bar's left button is tapped; taps on other title
 * children are ignored.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class EvaluationTitleBarListener implements OnTitleClickListener {
	final EvaluationReportActivity activity;

	EvaluationTitleBarListener(EvaluationReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		}
	}
}
