/*
 * Handles the course page's exit confirmation. Choice 1 opens the main screen with page index 2
 * and closes the course page, and the dialog is dismissed after any choice.
 */
package com.hb.wmgct.ui.course;

import android.app.Dialog;
import android.content.Intent;

import com.hb.wmgct.ui.home.MainActivity;
import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

class CourseInfoExitDialogListener implements ConfirmDialogCallback {

    final CourseInfoActivity activity;

    CourseInfoExitDialogListener(CourseInfoActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra(".PARAM_PAGE_INDEX", 2);
            activity.startActivity(intent);
            activity.finish();
        }

        // Runs for every choice, so any value other than 1 only closes the dialog.
        dialog.dismiss();
    }

}
