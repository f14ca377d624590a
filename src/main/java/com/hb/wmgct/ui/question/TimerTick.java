/*
 * Per-second tick for the title timer: it adds one to the view's seconds, redraws, and reposts
 * itself on the view's handler.
 */
package com.hb.wmgct.ui.question;

/**
 * 定时任务
 * 
 */
class TimerTick implements Runnable {

	final QuestionCoreTitleCenterView view;

	TimerTick(QuestionCoreTitleCenterView view) {
		this.view = view;
	}

	@Override
	public void run() {
		this.view.time++;
		this.view.refreshDisplay();
		this.view.handler.postDelayed(this.view.timerTask, 1000);
	}
}
