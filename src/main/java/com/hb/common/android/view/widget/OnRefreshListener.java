package com.hb.common.android.view.widget;

/**
 * Told by the pull-to-refresh ListView when the user asks for new data at the top or more data at
 * the bottom.
 */
public interface OnRefreshListener {
	void onRefreshTop();

	void onRefreshBottom();
}
