/*
 * A click routed here resets the filter button to its normal image and closes the chapter popup.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;

import com.hb.wmgct.R;

class ExamPointPopupClickListener implements View.OnClickListener {
	final RealExaminePointActivity activity;
	ExamPointPopupClickListener(RealExaminePointActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.filterButton.setImageResource(R.drawable.title_filter_btn_bg);
		activity.chapterPopup.dismiss();
	}
}
