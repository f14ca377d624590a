/*
 * Restores the filter button's normal image whenever the chapter popup is dismissed, whatever
 * caused the dismissal.
 */
package com.hb.wmgct.ui.question.real;

import android.widget.PopupWindow;

import com.hb.wmgct.R;

class ExamPointPopupDismissListener implements PopupWindow.OnDismissListener {
	final RealExaminePointActivity activity;
	ExamPointPopupDismissListener(RealExaminePointActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onDismiss() {
		activity.filterButton.setImageResource(R.drawable.title_filter_btn_bg);
	}
}
