/*
 * Reports a scroll gesture as consumed only when it is mostly vertical.
 */
package com.hb.wmgct.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollWebViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final ScrollWebView view;
	
	ScrollWebViewGestureListener(ScrollWebView view)
	{
		this.view = view;
	}

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {

        // Example: distanceY 12 with distanceX 5 returns true; equal magnitudes or a larger
        // horizontal move return false.
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            return true;
        } else {
            return false;
        }
    }
}
