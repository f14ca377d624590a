/*
 * The single scroll listener installed on ListView. It forwards every scroll event to the list's
 * registered scrollListeners and records the first visible row. When scrolling stops it decides
 * whether to start a footer or a header refresh.
 */
package com.hb.common.android.view.widget;

import android.widget.AbsListView;

import com.hb.common.android.util.Logger;

class ListScrollListener implements AbsListView.OnScrollListener {
	final ListView listView;

	ListScrollListener(ListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Forwarded before firstVisibleItem is updated, so listeners that read it still see the
		// previous value.
		for (AbsListView.OnScrollListener scrollListener : listView.scrollListeners) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}

		listView.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		for (AbsListView.OnScrollListener scrollListener : listView.scrollListeners) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}

		// Pull to Refresh
		// scrollState: idle;
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Adapter position of the top visible row.
			int first = listView.getFirstVisiblePosition();
			// Number of row views on screen, used as the visible-row count.
			int visible = listView.getChildCount();
			// Total item count used in the end-of-list check below.
			int total = listView.getCount();
			Logger.i("", "count:" + visible + " total:" + total);
			// 当前处于刷新中，忽略本次事件
			if (total <= visible && listView.refreshState == 2) {
				return;
			}
			// Footer Refresh
			if (visible + first >= total && listView.footerRefreshEnabled) {
				// Runs once the visible rows reach the end, e.g. first 10 plus 5 visible against
				// total 15. Because this is checked first, it takes precedence over a header
				// refresh.
				listView.startRefreshFooter();
			}
			// Header Refresh
			else if (listView.headerRefreshEnabled && listView.headerMode == 1 && listView.refreshState == 3 && first == 0) {
				// The state is changed before beginHeaderRefresh, so later idle events while that
				// refresh is under way no longer pass the refreshState == 3 check.
				listView.refreshState = 2;
				listView.beginHeaderRefresh();
				listView.updateHeaderScroll();
			}
		}
	}
}
