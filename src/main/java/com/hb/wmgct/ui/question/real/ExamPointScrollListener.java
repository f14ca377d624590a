/*
 * Shows or hides the fragment's refresh button each time the list comes to rest, based on the
 * fragment's vertical scroll offset; positions passed through while scrolling are ignored.
 */
package com.hb.wmgct.ui.question.real;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ExamPointScrollListener implements OnScrollListener {
	final RealExaminePointFragment fragment;
	
	ExamPointScrollListener(RealExaminePointFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Checking only on the idle state means visibility changes once per fling, not on every
		// frame; an offset of 41 shows the button, 40 or less hides it.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (fragment.getScrollY() > 40) {
				fragment.refreshButton.setVisibility(View.VISIBLE);
			} else
				fragment.refreshButton.setVisibility(View.GONE);
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
