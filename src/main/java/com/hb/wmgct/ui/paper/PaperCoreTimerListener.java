/*
 * Reacts to each countdown tick of PaperCoreActivity. At zero or less remaining, it flags
 * submission, submits and stops the timer. At exactly 1800 remaining, it shows the reminder dialog
 * once.
 */
package com.hb.wmgct.ui.paper;

class PaperCoreTimerListener implements TimeChangeListener {

    final PaperCoreActivity activity;

    private boolean warned;

    PaperCoreTimerListener(PaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(int elapsed, int remain) {

        if (remain <= 0) {
            // 标注为正在提交试卷
            activity.isSubmitting = true;
            activity.submitAnswers(activity.isSubmitting);

            // 停止倒计时
            activity.stopTimer();
        }

        // With int values this holds only when remain equals 1800; warned blocks a second dialog
        // if that value arrives again.
        if (!warned && Math.abs(remain - 1800) < 1) {
            warned = true;
            final ExamSubmitDialog dialog = ExamSubmitDialog.newInstance(activity);
            dialog.showDialog();
        }
    }

}
