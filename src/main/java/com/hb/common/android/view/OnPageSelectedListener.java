/*
 * Callback that receives the selected page index together with the pager's total page count.
 */
package com.hb.common.android.view;

public interface OnPageSelectedListener {
	void onPageSelected(int currentPage, int maxPage);
}
