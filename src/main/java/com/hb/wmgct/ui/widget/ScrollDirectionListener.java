/*
 * Gesture listener that reports a scroll as handled only when its vertical distance exceeds its
 * horizontal one.
 */
package com.hb.wmgct.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
    final CustomExpandableListView listView;

    ScrollDirectionListener(CustomExpandableListView listView) {
        super();
        this.listView = listView;
    }

    /**
     * Returning true lets the detector go on to deliver scroll events.
     */
    public boolean onDown(MotionEvent e) {
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // For example, dx 3 and dy 10 give true, while equal distances give false.
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
