/*
 * Closes the year list screen when the title bar's left button is tapped; taps on any other title
 * bar child are ignored.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar;
import com.hb.wmgct.ui.OnTitleClickListener;

class YearTitleBarListener implements OnTitleClickListener {
	final YearInfoListActivity activity;
	
	YearTitleBarListener(YearInfoListActivity a){
		activity = a;
	}
	
	@Override
	public void onClick(View v, CustomTitleBar.TITLE_CHILDVIEW_FLAG flag) {
		if (CustomTitleBar.TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			// 退出
			activity.finish();
		}
	}

}
