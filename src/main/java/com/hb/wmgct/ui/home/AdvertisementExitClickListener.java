/*
 * A click skips the advertisement by forcing the countdown button to exit, without waiting for it
 * to run out.
 */
package com.hb.wmgct.ui.home;

import android.view.View;

class AdvertisementExitClickListener implements View.OnClickListener {
    final AdvertisementActivity activity;

    AdvertisementExitClickListener(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.countDownButton.forceExit();
    }
}
