/*
 * When the update check returns status 0, this listener marks the settings version label by
 * turning it red and showing a new-version notice. The isFinishing check means a result that
 * arrives while the activity is closing changes nothing.
 */
package com.hb.wmgct.ui.home;

import com.hb.update.UpdateCallback;
import com.hb.update.net.model.UpdateResponseModel;
import com.hb.wmgct.R;

class SettingUpdateListener implements UpdateCallback {
    final SettingActivity activity;

    SettingUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus,
                                 UpdateResponseModel updateInfo) {
        if (updateStatus == 0) {
            if (this != null && !activity.isFinishing()) {
                activity.versionText
                        .setTextColor(activity.getResources().getColor(R.color.red));
                activity.versionText.setText("有新版本");
            }
        }
    }
}
