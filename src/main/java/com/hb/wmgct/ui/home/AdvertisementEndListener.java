/*
 * When the advertisement countdown ends, this listener records the login state that the activity's
 * intentType selects and replaces the advertisement screen with MainActivity. Only intentType 3
 * marks the user as logged in and also posts "1" on the login-state topic. Any other value marks
 * the user as logged out.
 */
package com.hb.wmgct.ui.home;

import android.content.Intent;

import com.hb.wmgct.AppConfig;
import com.hb.wmgct.ui.widget.CountdownEndListener;

import org.android.eventbus.eventbus.EventBus;

class AdvertisementEndListener implements CountdownEndListener {
    final AdvertisementActivity activity;

    AdvertisementEndListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void countdownToEnd() {
        if (activity.intentType == 3) {
            EventBus.getDefault().post("1", ".LOGIN_STATE");
            AppConfig.getInstance().setUserLogin(true);
            activity.mainIntent = new Intent(activity, MainActivity.class);
        } else {
            AppConfig.getInstance().setUserLogin(false);
            activity.mainIntent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(activity.mainIntent);
        activity.finish();
    }
}
