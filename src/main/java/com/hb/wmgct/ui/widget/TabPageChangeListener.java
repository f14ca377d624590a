/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager, then forwards each event to
 * mDelegatePageListener when one is set. Scrolling updates the strip's current position and
 * scroll, and selecting a page records it and passes it to setSelectedTab. Each scroll-state
 * change re-selects the current tab and deselects its direct neighbours.
 */
package com.hb.wmgct.ui.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

  final PagerSlidingTabStrip strip;

  TabPageChangeListener(PagerSlidingTabStrip strip) {
    this.strip = strip;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Once the pager settles, snap the strip to the current tab with no partial offset.
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      strip.scrollToChild(strip.pager.getCurrentItem(), 0);
    }
    
    View tabView = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem());
    strip.selectTab(tabView);
    
    // Only the two adjacent tabs are deselected; the bounds checks keep their indexes within 0 to
    // count-1.
    if (strip.pager.getCurrentItem()-1 >= 0) {
		tabView = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem()-1);
		strip.deselectTab(tabView);
	}
    if (strip.pager.getCurrentItem()+1 <= strip.pager.getAdapter().getCount()-1) {
    	tabView = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem()+1);
		strip.deselectTab(tabView);
	}

    if (strip.mDelegatePageListener != null) {
        strip.mDelegatePageListener.onPageScrollStateChanged(state);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    strip.currentPosition = position;
    strip.currentPositionOffset = positionOffset;

    int offset = 0;
    // With indicatorOffsetScale above 0 the strip scrolls partway into the tab; e.g. a 200-px tab
    // at positionOffset 0.25 gives 50.
    if (strip.indicatorOffsetScale > 0) {
      int indicatorWidth = strip.tabsContainer.getChildAt(position).getWidth();
      offset = (int) (positionOffset * indicatorWidth);
    }

    strip.scrollToChild(position, offset);
    strip.invalidate();

    if (strip.mDelegatePageListener != null) {
        strip.mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    strip.selectedPosition = position;
    strip.setSelectedTab(position);

    if (strip.mDelegatePageListener != null) {
        strip.mDelegatePageListener.onPageSelected(position);
    }
  }
}
