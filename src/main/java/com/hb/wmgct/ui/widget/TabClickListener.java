/*
 * Click handler for the tab at one position, switching the strip's ViewPager to it.
 */
package com.hb.wmgct.ui.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
  final int position;
  final PagerSlidingTabStrip strip;

  TabClickListener(PagerSlidingTabStrip strip, int position) {
    this.strip = strip;
    this.position = position;
  }

  @Override 
  public void onClick(View v) {
	// A different tab first deselects the current tab's view, then moves the pager. The reselect
	// listener is called whether or not the tab was already current, and styles are refreshed
	// afterwards.
	if (strip.pager.getCurrentItem() != position) {
		View currentTabView = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem());
		strip.deselectTab(currentTabView);
		strip.pager.setCurrentItem(position);
		if (strip.tabReselectListener != null) {
			strip.tabReselectListener.onTabReselected(position);
		}
	} else {
		if (strip.tabReselectListener != null) {
			strip.tabReselectListener.onTabReselected(position);
		}
	}
    strip.updateTabStyles();
  }
}
