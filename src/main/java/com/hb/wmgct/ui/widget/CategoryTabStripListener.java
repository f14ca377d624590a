/*
 * Keeps a scrollable tab strip in step with a ViewPager. While the pager is being dragged, it
 * records the page and offset on the strip, scrolls the strip and redraws it. When scrolling goes
 * idle, the strip is pinned to its left edge on the first page, to its maximum scroll on the last
 * page, and otherwise to the current tab.
 */
package com.hb.wmgct.ui.widget;

import android.support.v4.view.ViewPager;

class CategoryTabStripListener implements ViewPager.OnPageChangeListener {
    final CategoryTabStrip tabStrip;

    CategoryTabStripListener(CategoryTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (tabStrip.viewPager.getCurrentItem() == 0) {
                tabStrip.scrollTo(0, 0);
            } else if (tabStrip.viewPager.getCurrentItem() == tabStrip.tabCount - 1) {
                tabStrip.scrollTo(tabStrip.getMaxScrollX(), 0);
            } else {
                tabStrip.scrollToSelectedTab(tabStrip.viewPager.getCurrentItem(), 0);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabStrip.selectedPosition = position;
        tabStrip.positionOffset = positionOffset;
        // The extra scroll is the dragged fraction of the current tab's width. For example, a 200
        // px tab at offset 0.25 adds 50 px.
        tabStrip.scrollToSelectedTab(position, (int)(tabStrip.tabContainer.getChildAt(position).getWidth() * positionOffset));
        tabStrip.invalidate();
    }

    public void onPageSelected(int position) {
    }
}
