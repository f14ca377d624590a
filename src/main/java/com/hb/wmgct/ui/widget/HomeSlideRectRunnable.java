package com.hb.wmgct.ui.widget;

class HomeSlideRectRunnable implements Runnable {

	final HomeSlideView slideView;

	HomeSlideRectRunnable(HomeSlideView homeslideview) {
		slideView = homeslideview;
	}

	/**
	 * Wraps setRect so it can be posted and run later.
	 */
	public void run() {
		slideView.setRect();
	}
}
