/*
 * Popup dismiss handler that restores the activity's filter button icon, so the icon resets
 * however the chapter popup closes.
 */
package com.hb.wmgct.ui.question.wrong;

import android.widget.PopupWindow;

import com.hb.wmgct.R;

class WrongExaminePointDismissListener implements PopupWindow.OnDismissListener {
	
	final WrongExaminePointActivity activity;
	
	WrongExaminePointDismissListener(WrongExaminePointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.filterButton.setImageResource(R.drawable.select_catalog_icon);
	}

}
