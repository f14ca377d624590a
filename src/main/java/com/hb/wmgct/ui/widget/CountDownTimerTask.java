/*
 * Timer-thread task that posts a message so each tick runs on the button's handler.
 */
package com.hb.wmgct.ui.widget;

import java.util.TimerTask;

class CountDownTimerTask extends TimerTask {

	final CountDownTimeButtonView button;

	CountDownTimerTask(CountDownTimeButtonView button) {
		super();
		this.button = button;
	}

	public void run() {
		button.handler.sendEmptyMessage(1);
	}
}
