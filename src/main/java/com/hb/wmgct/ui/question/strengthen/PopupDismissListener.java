/*
 * Restores the filter button's normal selector image whenever the filter popup is dismissed.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.widget.PopupWindow;

import com.hb.wmgct.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final StrengthenExaminePointActivity activity;
	
	PopupDismissListener(StrengthenExaminePointActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.filterButton.setImageResource(R.drawable.button_filter_selector);
	}
}
