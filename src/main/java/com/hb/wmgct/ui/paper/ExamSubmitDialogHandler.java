/*
 * Handles ExamSubmitDialog's dismiss message: it dismisses the dialog only if it is still showing,
 * then removes any pending runs of the stored dismiss task.
 */
package com.hb.wmgct.ui.paper;

import android.os.Handler;
import android.os.Message;

class ExamSubmitDialogHandler extends Handler {

	final ExamSubmitDialog owner;

	ExamSubmitDialogHandler(ExamSubmitDialog owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.dismiss();
		}
		owner.handler.removeCallbacks(owner.dismissTask);
	}
}
