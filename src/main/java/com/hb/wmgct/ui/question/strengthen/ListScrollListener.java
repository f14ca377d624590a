/*
 * Checks the fragment's scroll offset only when scrolling settles, not on every frame. It shows
 * the image view when the offset is above 40 and hides it otherwise.
 */
package com.hb.wmgct.ui.question.strengthen;

import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener{
	
	final StrengthenExaminePointFragment fragment;

	ListScrollListener(StrengthenExaminePointFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// e.g. settling at offset 41 shows the view, and settling at 40 hides it.
		if (SCROLL_STATE_IDLE == scrollState) {
			if (fragment.getScrollY() > 40) {
				fragment.imageView.setVisibility(View.VISIBLE);
			}
			else {
				fragment.imageView.setVisibility(View.GONE);
			}
		}
	}
}
