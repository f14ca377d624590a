/*
 * Turns LoadingView's rotation by 45 degrees and redraws it every 100 ms while the view is visible
 * and shown. Once it is not, the runnable clears spinScheduled and stops reposting itself.
 */
package com.hb.wmgct.ui.widget;

import android.widget.RelativeLayout;

class SpinRunnable implements Runnable {
	final LoadingView loadingView;

	SpinRunnable(LoadingView loadingView) {
		super();
		this.loadingView = loadingView;
	}

	public void run() {
		loadingView.rotation += 45;
		// Wraps after eight steps, since 8 × 45 = 360; this relies on rotation holding a multiple
		// of 45.
		if (loadingView.rotation == 360)
			loadingView.rotation = 0;
		loadingView.invalidate();
		if (loadingView.getVisibility() == RelativeLayout.VISIBLE && loadingView.isShown())
			loadingView.postDelayed(this, 100L);
		else
			loadingView.spinScheduled = false;
	}
}
