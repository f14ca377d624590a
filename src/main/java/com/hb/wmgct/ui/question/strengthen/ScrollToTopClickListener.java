/*
 * Smoothly scrolls the fragment's expandable list back to its first row when the view is clicked.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
	
	final StrengthenExaminePointFragment fragment;
	
	ScrollToTopClickListener(StrengthenExaminePointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.expandableList.smoothScrollToPosition(0);
	}
}
