package com.hb.wmgct.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the settle steps of {@link UpAniScrollView} on the UI thread. Each message moves offsetY
 * 10 px toward the target rest position; at the target the state is updated and the scheduler
 * stopped. targetState 0 rests at -viewHeight (currentState 1), targetState 1 rests at 0
 * (currentState 0).
 */
class ScrollHandler extends Handler {
	private static final float STEP = 10f;

	final UpAniScrollView view;

	ScrollHandler(UpAniScrollView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (view.targetState == 0) {
			view.offsetY -= STEP;
			if (view.offsetY <= -view.viewHeight) {
				view.offsetY = -view.viewHeight;
				view.currentState = 1;
				view.targetState = 2;
				view.scroller.cancel();
			}
		} else if (view.targetState == 1) {
			view.offsetY += STEP;
			if (view.offsetY >= 0) {
				view.offsetY = 0;
				view.currentState = 0;
				view.targetState = 2;
				view.scroller.cancel();
			}
		} else {
			view.scroller.cancel();
		}
		view.requestLayout();
	}
}
