package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that cannot be swiped; pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Never takes the gesture from the page's own views.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Swipes are ignored, so the page stays where setCurrentItem put it.
		return false;
	}
}
