package com.hb.wmgct.ui.widget;

import android.view.View;

/**
 * Click on a {@link CategoryTabStrip} tab: moves the pager to the tab and tells the strip's tab
 * click listener.
 */
class CategoryTabClickListener implements View.OnClickListener {
	final CategoryTabStrip tabStrip;
	final int position;

	CategoryTabClickListener(CategoryTabStrip tabStrip, int position) {
		this.tabStrip = tabStrip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		tabStrip.setSelectedTab(position);
		if (tabStrip.tabClickListener != null) {
			tabStrip.tabClickListener.onTabClick(position);
		}
	}
}
