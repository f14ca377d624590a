/*
 * Closes StartExamInfoActivity when the title bar's left button is tapped; taps on other title
 * children are ignored.
 */
package com.hb.wmgct.ui.paper;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

class StartExamInfoTitleBarListener implements OnTitleClickListener {

	final StartExamInfoActivity activity;

	StartExamInfoTitleBarListener(StartExamInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG type) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == type) {
			activity.finish();
		}
	}
}
