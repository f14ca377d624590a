package com.hb.wmgct.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of {@link WithoutFocusListView}: it consumes no gesture, so the list never
 * takes focus or scrolls by itself and every touch is left to the parent.
 */
class WithoutFocusGestureListener implements GestureDetector.OnGestureListener {
	final WithoutFocusListView listView;

	WithoutFocusGestureListener(WithoutFocusListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
}
