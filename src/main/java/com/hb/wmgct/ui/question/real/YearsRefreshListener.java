/*
 * Pull-to-refresh handler for the years fragment: a top pull resets paging and requests page 1,
 * and a bottom pull requests the adapter's current page number.
 */
package com.hb.wmgct.ui.question.real;

import com.hb.common.android.view.widget.OnRefreshListener;

class YearsRefreshListener implements OnRefreshListener {
	final MyRealQuestionYearsFragment fragment;
	YearsRefreshListener(MyRealQuestionYearsFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void onRefreshTop() {
		fragment.resetRefresh();
		fragment.requestYears(1);
	}
	@Override
	public void onRefreshBottom() {
		fragment.requestYears(fragment.adapter.getPageNumber());
	}
}
