/*
 * Adapter observer that makes the PagerSlidingTabStrip refresh on every data change; the attached
 * flag is only stored here.
 */
package com.hb.wmgct.ui.widget;

import android.database.DataSetObserver;

class StripDataSetObserver extends DataSetObserver {

  final PagerSlidingTabStrip strip;
  private boolean attached = false;

  StripDataSetObserver(PagerSlidingTabStrip strip) {
    this.strip = strip;
  }

  /**
   * attached starts false and changes only through setAttached.
   */
  public boolean isAttached() {
    return attached;
  }

  @Override
  public void onChanged() {
    strip.notifyDataSetChanged();
  }

  @SuppressWarnings("unused")
  public void setAttached(boolean attached) {
    this.attached = attached;
  }
}
