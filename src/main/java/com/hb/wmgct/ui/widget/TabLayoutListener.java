/*
 * One-shot layout callback that finishes setting up a PagerSlidingTabStrip after its tabs are
 * measured. It unregisters itself, optionally pads the strip so the first tab can sit centered,
 * picks a default scroll offset, and scrolls to and selects the pager's current tab.
 */
package com.hb.wmgct.ui.widget;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final PagerSlidingTabStrip strip;

  TabLayoutListener(PagerSlidingTabStrip strip) {
    this.strip = strip;
  }

  @SuppressWarnings("deprecation")
  private void removeLayoutListener() {
    strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }

  private void noOp() {
  }

  @Override
  public void onGlobalLayout() {
    View child = strip.tabsContainer.getChildAt(0);
    // The listener is removed with the call that the running API level provides
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      removeLayoutListener();
    } else {
      strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    if (strip.centerTabs) {
      int childWidth = child.getWidth();
      // Half the strip minus half the first tab on each side; e.g. a 720-px strip with a 200-px
      // first tab gives 260.
      strip.leftPadding = strip.rightPadding = (strip.getWidth() / 2) - (childWidth / 2);
    }

    strip.setPadding(strip.leftPadding, strip.getPaddingTop(), strip.rightPadding, strip.getPaddingBottom());

    // 0 means no offset was set; in the 720/260 example it becomes 360 - 260 = 100.
    if (strip.scrollOffset == 0) {
      strip.scrollOffset = strip.getWidth() / 2 - strip.leftPadding;
    }

    strip.currentPosition = strip.pager.getCurrentItem();
    strip.currentPositionOffset = 0f;
    strip.scrollToChild(strip.currentPosition, 0);
    strip.setSelectedTab(strip.currentPosition);
  }
}
