/*
 * Handles the play-confirmation dialog for one chapter. Choice 0 tells the study fragment again
 * that it is selected, if there is one. Choice 1 turns off the Wi-Fi-only playback setting and
 * then passes the user, course, chapter and resource data to the study fragment.
 */
package com.hb.wmgct.ui.course;

import android.app.Dialog;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.config.ConfigModel;
import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

class CoursePlayDialogListener implements ConfirmDialogCallback {

    final CourseInfoActivity activity;

    final String chapterId;

    CoursePlayDialogListener(CourseInfoActivity al, String chapId) {
        this.activity = al;
        this.chapterId = chapId;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        if (which == 0) {
            if (activity.studyFragment != null) {
                activity.studyFragment.onSelectedFragment(true);
            }

        }
        else if (which == 1) {
            // 允许非无线网络下播放
            ConfigModel.getInstance().setOnlyWifiPlay(false);
            String userId = AppConfig.getInstance().getCurrentUser().getUserId();

            try {
                // The Wi-Fi-only setting is already off when this runs, so it stays off even if
                // this call throws. Any exception is printed and dropped, and the dialog still
                // closes.
                activity.studyFragment.setData(userId, "", activity.resourceInfo.getCourseId(), this.chapterId,
                        activity.resourceInfo, activity.chapters, activity.shouldPlayOffline(), true, false, true);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        dialog.dismiss();
    }

}
