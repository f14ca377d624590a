/*
 * Gesture callbacks for LoadMoreExpandListView that report a scroll as consumed only when its
 * vertical distance is at least its horizontal one. Single taps fall through to the default
 * handling.
 */
package com.hb.wmgct.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final LoadMoreExpandListView listView;

	ScrollGestureListener(LoadMoreExpandListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		// Ties count as vertical; for example, distanceX 5 and distanceY -5 return true.
		if (Math.abs(distanceY) >= Math.abs(distanceX)) {
			return true;
		} 
		return false;
	}
	
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
    	return super.onSingleTapUp(event);
    }
}
