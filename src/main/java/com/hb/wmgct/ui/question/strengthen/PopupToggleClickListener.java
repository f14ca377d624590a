/*
 * On click, resets the filter button image and closes the filter popup; the popup's dismiss
 * listener sets the same image.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.view.View;

import com.hb.wmgct.R;

class PopupToggleClickListener implements View.OnClickListener {
	final StrengthenExaminePointActivity activity;
	
	PopupToggleClickListener(StrengthenExaminePointActivity activity) {
		this.activity =  activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.filterButton.setImageResource(R.drawable.button_filter_selector);
		activity.filterPopup.dismiss();
	}
}
