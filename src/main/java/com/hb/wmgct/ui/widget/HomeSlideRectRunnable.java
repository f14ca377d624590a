/*
 * Runnable that makes the slide view recompute its rect when run.
 */
package com.hb.wmgct.ui.widget;

class HomeSlideRectRunnable implements Runnable {

	final HomeSlideView slideView;

	HomeSlideRectRunnable(HomeSlideView slideView) {
		this.slideView = slideView;
	}

	public void run() {
		slideView.setRect();
	}
}
