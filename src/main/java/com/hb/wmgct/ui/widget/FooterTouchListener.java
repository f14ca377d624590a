package com.hb.wmgct.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * On a touch of the lower child of {@link UpAniScrollView}: pulling the whole view back down is
 * allowed only when that child is scrolled to its top.
 */
class FooterTouchListener implements View.OnTouchListener {
	final UpAniScrollView view;

	FooterTouchListener(UpAniScrollView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			view.bottomEnabled = !v.canScrollVertically(-1);
		}
		return false;
	}
}
