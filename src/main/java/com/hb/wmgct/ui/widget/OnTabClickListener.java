package com.hb.wmgct.ui.widget;

/**
 * Told by {@link CategoryTabStrip} which tab was clicked.
 */
public interface OnTabClickListener {
	public void onTabClick(int position);
}
