/*
 * Posted by ExamSubmitDialog; when run, it sends message 0 to the owner's handler, which dismisses
 * the dialog.
 */
package com.hb.wmgct.ui.paper;

class ExamSubmitDialogDismissTask implements Runnable {

	final ExamSubmitDialog owner;

	ExamSubmitDialogDismissTask(ExamSubmitDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.handler.sendEmptyMessage(0);
	}

}
