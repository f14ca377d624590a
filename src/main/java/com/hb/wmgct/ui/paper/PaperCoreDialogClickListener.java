/*
 * Handles the three buttons of a PaperCoreActivity alert dialog, and each one dismisses the dialog
 * if it is showing. Confirm also stops the timer and finishes the activity. Cancel also stops the
 * timer and submits the answers. Ok only dismisses.
 */
package com.hb.wmgct.ui.paper;

import android.app.Dialog;
import android.view.View;

import com.hb.wmgct.R;

class PaperCoreDialogClickListener implements View.OnClickListener {

    final PaperCoreActivity activity;

    final Dialog dialog;

    PaperCoreDialogClickListener(PaperCoreActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_confim:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.stopTimer();
                activity.finish();
                break;

            case R.id.btn_alert_cancel:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                activity.stopTimer();

                // 解除正在提交试卷的标志
                activity.isSubmitting = false;
                // submitAnswers receives false here, whereas the countdown path in
                // PaperCoreTimerListener passes true.
                activity.submitAnswers(activity.isSubmitting);
                break;
            case R.id.btn_alert_ok:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
