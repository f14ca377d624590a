package com.hb.wmgct.ui.widget;

import java.util.Timer;
import java.util.TimerTask;

import android.os.Handler;

/**
 * Sends a settle step to the handler every period ms until cancelled.
 */
class ScrollScheduler {
	final UpAniScrollView view;
	private final Handler handler;
	private Timer timer;

	ScrollScheduler(UpAniScrollView view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	/**
	 * Starts the steps; a schedule already running is replaced.
	 */
	void schedule(int period) {
		cancel();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		}, 0, period);
	}

	void cancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		handler.removeMessages(0);
	}
}
