package com.hb.wmgct.ui.widget;

import android.widget.RelativeLayout;

class HomeSlideAnimator implements Runnable {

	final HomeSlideView slideView;
	private boolean running;

	HomeSlideAnimator(HomeSlideView slideView) {
		this.slideView = slideView;
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Moves one step on the UI thread and posts the next one 25 ms later, until leftMargin
	 * reaches 0.
	 */
	public void run() {
		running = true;
		// The step is a twentieth of half the width. Width 400 gives 10 px, so about 20 steps of
		// 25 ms.
		int i = (int) (slideView.getWidth() / 2.0F / 20.0F);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slideView.leftText
				.getLayoutParams();
		float f = params.leftMargin - i;
		if (f < 0.0F)
			f = 0.0F;
		params.leftMargin = (int) f;
		slideView.leftText.setLayoutParams(params);
		if ((double) f > 0.0D)
			slideView.postDelayed(this, 25L);
		else
			running = false;
	}
}
