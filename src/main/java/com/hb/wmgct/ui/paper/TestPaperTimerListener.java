/*
 * Creates and shows a new reminder dialog on every tick where remain equals 1800; this listener
 * neither submits nor stops the timer.
 */
package com.hb.wmgct.ui.paper;

class TestPaperTimerListener implements TimeChangeListener {

    final TestPaperCoreActivity activity;

    TestPaperTimerListener(TestPaperCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(int elapsed, int remain) {

        if (Math.abs(remain - 1800) < 1) {
            final ExamSubmitDialog dialog = ExamSubmitDialog.newInstance(activity);
            dialog.showDialog();
        }
    }

}
