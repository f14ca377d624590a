/*
 * Receives the update-check result on the main screen. Status 0 starts the update manager's update
 * flow with the app key and token from AppConfig; any other status is ignored.
 */
package com.hb.wmgct.ui.home;

import com.hb.update.PgyUpdateManager;
import com.hb.update.UpdateCallback;
import com.hb.update.net.model.UpdateResponseModel;
import com.hb.wmgct.AppConfig;

class MainUpdateListener implements UpdateCallback {
    final MainActivity activity;

    MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus,
                                 UpdateResponseModel updateInfo) {
        if (updateStatus == 0) {
            PgyUpdateManager.pgyUpdate(activity,
                    AppConfig.appKey, AppConfig.firToken);
        }
    }
}
