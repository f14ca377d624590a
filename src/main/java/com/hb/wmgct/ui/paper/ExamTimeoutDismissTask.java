/*
 * Posted by ExamTimeoutDialog; when run, it sends message 0 to the dialog's handler to close it.
 */
package com.hb.wmgct.ui.paper;

class ExamTimeoutDismissTask implements Runnable {

	final ExamTimeoutDialog owner;

	ExamTimeoutDismissTask(ExamTimeoutDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.handler.sendEmptyMessage(0);
	}

}
