/*
 * Turns a horizontal drag into a slide of leftText by moving its left margin by the finger's raw
 * distance, capped at half the view's width. Reaching half the width during a move finishes the
 * slide. On release, the view finishes if the drag passed a quarter but stopped short of half, and
 * then it always resets.
 */
package com.hb.wmgct.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class HomeSlideTouchListener implements View.OnTouchListener {

	final HomeSlideView slideView;
	private float downX;

	HomeSlideTouchListener(HomeSlideView slideView) {
		this.slideView = slideView;
	}

	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			slideView.finished = false;
			downX = event.getRawX();
			break;

		case MotionEvent.ACTION_MOVE:
			int width = slideView.getWidth();
			float dx = event.getRawX() - downX;
			if (dx <= 0.0F)
				break;
			if (dx > (float) (width / 2))
				dx = width / 2;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slideView.leftText
					.getLayoutParams();
			params.leftMargin = (int) dx;
			slideView.leftText.setLayoutParams(params);
			if (dx == width / 2)
				slideView.finish();
			break;

		case MotionEvent.ACTION_UP:
			int upWidth = slideView.getWidth();
			float upDx = event.getRawX() - downX;
			if (upDx < 0.0F)
				upDx = 0.0F;
			if (upDx > upWidth / 2.0F)
				upDx = upWidth / 2.0F;
			// With width 400, a release at 150 finishes here, while a release at 250 clamps to 200
			// and is skipped, because the move handler already finished.
			if (upDx > upWidth / 4.0F && upDx != upWidth / 2.0F)
				slideView.finish();
			slideView.reset();
			break;

		case MotionEvent.ACTION_CANCEL:
			slideView.reset();
			break;

		default:
			break;
		}
		// Consuming every event keeps the rest of the gesture coming to this listener.
		return true;
	}
}
