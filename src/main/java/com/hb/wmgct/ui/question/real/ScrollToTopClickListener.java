/*
 * Smoothly scrolls the fragment's exam point list back to its first item when the attached view is
 * clicked.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;
import android.view.View.OnClickListener;

class ScrollToTopClickListener implements OnClickListener {
	final RealExaminePointFragment fragment;
	
	ScrollToTopClickListener(RealExaminePointFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.expandableList.smoothScrollToPosition(0);
	}
}
