/*
 * Click handler that resets the activity's filter button to its catalog icon and dismisses the
 * chapter popup, reading both from the activity's fields.
 */
package com.hb.wmgct.ui.question.wrong;

import android.view.View;

import com.hb.wmgct.R;

class WrongExaminePointCloseListener implements View.OnClickListener {

	final WrongExaminePointActivity activity;

	WrongExaminePointCloseListener(WrongExaminePointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.filterButton.setImageResource(R.drawable.select_catalog_icon);
		activity.chapterPopup.dismiss();
	}

}
