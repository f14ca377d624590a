/*
 * Connects pull-to-refresh on the answer list to the fragment. A bottom pull loads the next page,
 * and a top pull first resets the fragment's paging, then reloads.
 */
package com.hb.wmgct.ui.paper;

import com.hb.common.android.view.widget.OnRefreshListener;

class AnswerHistoryRefreshListener implements OnRefreshListener {
	final AnswerHistoryFragment fragment;

	AnswerHistoryRefreshListener(AnswerHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBottom() {
		fragment.loadAnswerList();
	}

	@Override
	public void onRefreshTop() {
		fragment.resetRefresh();
		fragment. loadAnswerList();
	}
}
