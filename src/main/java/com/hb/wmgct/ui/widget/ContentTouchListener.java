package com.hb.wmgct.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * On a touch of the upper child of {@link UpAniScrollView}: pulling the whole view up is allowed
 * only when that child cannot scroll further down itself.
 */
class ContentTouchListener implements View.OnTouchListener {
	final UpAniScrollView view;

	ContentTouchListener(UpAniScrollView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			view.topEnabled = !v.canScrollVertically(1);
		}
		return false;
	}
}
