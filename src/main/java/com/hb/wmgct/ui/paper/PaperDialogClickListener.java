/*
 * Handles the paper dialog's three buttons, each dismissing the dialog only if it is showing. Left
 * stops the timer and closes the paper. Right stops the timer, clears isFinalSubmit and submits
 * all answers. Single only dismisses.
 */
package com.hb.wmgct.ui.paper;

import android.app.Dialog;
import android.view.View;

import com.hb.wmgct.R;

class PaperDialogClickListener implements View.OnClickListener {
    final TestPaperCoreActivity activity;
    final Dialog dialog;
    
    PaperDialogClickListener(TestPaperCoreActivity activity,Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.module_paper_dialog_left_btn:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			activity.stopTimer();
			activity.finish();
			break;
		case R.id.module_paper_dialog_right_btn:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			activity.stopTimer();
			// Cleared before the submit call, so the submission runs with isFinalSubmit false.
			activity.isFinalSubmit = false;
			activity.submitAllAnswers();
			break;
		case R.id.module_paper_dialog_single_btn:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			break;
		}
		
	}

}
