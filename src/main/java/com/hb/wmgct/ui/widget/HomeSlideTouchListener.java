package com.hb.wmgct.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class HomeSlideTouchListener implements View.OnTouchListener {

	final HomeSlideView slideView;
	private float downX;

	HomeSlideTouchListener(HomeSlideView homeslideview) {
		slideView = homeslideview;
	}

	/**
	 * Dragging right moves leftText with the finger, up to half the view's width. Reaching half
	 * finishes.
	 */
	public boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0: // ACTION_DOWN
			slideView.finished = false;
			downX = motionevent.getRawX();
			break;

		case 2: // ACTION_MOVE
			int i = slideView.getWidth();
			float f = motionevent.getRawX() - downX;
			// Leftward or zero drags leave the text where it is.
			if (f <= 0.0F)
				break;
			if (f > (float) (i / 2))
				f = i / 2;
			RelativeLayout.LayoutParams layoutparams1 = (RelativeLayout.LayoutParams) slideView.leftText
					.getLayoutParams();
			layoutparams1.leftMargin = (int) f;
			slideView.leftText.setLayoutParams(layoutparams1);
			// Reaching exactly half the width finishes during the move itself.
			if (f == i / 2)
				slideView.finish();
			break;

		case 1: // ACTION_UP
			int j = slideView.getWidth();
			float f1 = motionevent.getRawX() - downX;
			if (f1 < 0.0F)
				f1 = 0.0F;
			if (f1 > j / 2.0F)
				f1 = j / 2.0F;
			// With width 400, a release past 100 px finishes. A release at 200 does not, because
			// the move already finished it.
			if (f1 > j / 4.0F && f1 != j / 2.0F)
				slideView.finish();
			slideView.reset();
			break;

		case 3: // ACTION_CANCEL
			slideView.reset();
			break;

		default:
			break;
		}
		// Consuming every event keeps move and up events arriving.
		return true;
	}
}
