/*
 * Handles the timeout dialog's dismiss message: it calls dismissAndNotify, then removes any
 * pending runs of the dialog's stored dismiss task.
 */
package com.hb.wmgct.ui.paper;

import android.os.Handler;
import android.os.Message;

class ExamTimeoutDialogHandler extends Handler {

	final ExamTimeoutDialog owner;

	ExamTimeoutDialogHandler(ExamTimeoutDialog owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.dismissAndNotify();
		owner.handler.removeCallbacks(owner.dismissTask);
	}
}
