/*
 * Counts the start screen's countdown down once a second and relabels its button; from 3 it shows
 * 2, 1, 0, and the next run launches the questions.
 */
package com.hb.wmgct.ui.question;

import com.hb.wmgct.R;

class CountdownTask implements Runnable {

	final StartQuestionInfoActivity activity;

	CountdownTask(StartQuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.countdown == 0) {// 启动做题
			this.activity.launchNext();
		} else {
			activity.countdown--;
			activity.countdownButton.setText(this.activity.getResources()
					.getString(R.string.format_countdown, activity.countdown));
			activity.handler.postDelayed(this, 1000);
		}
	}
}
