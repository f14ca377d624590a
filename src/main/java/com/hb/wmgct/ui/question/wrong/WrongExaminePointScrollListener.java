/*
 * Shows the fragment's header button when the list comes to rest scrolled further than 40, and
 * hides it otherwise. Scroll movement in progress is ignored.
 */
package com.hb.wmgct.ui.question.wrong;

import android.view.View;
import android.widget.AbsListView;

class WrongExaminePointScrollListener implements AbsListView.OnScrollListener {
	final WrongExaminePointFragment fragment;

	WrongExaminePointScrollListener(WrongExaminePointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Checked only when scrolling stops, so visibility changes only at rest. For example,
			// a scrollY of 41 shows the button and 40 hides it.
			if (fragment.getScrollY() > 40) {
				fragment.headerButton.setVisibility(View.VISIBLE);
			} else {
				fragment.headerButton.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
}
