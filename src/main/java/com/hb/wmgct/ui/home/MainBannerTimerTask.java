/*
 * Runs on the Timer's thread and only sends a message whose what is 1 to MainActivity's handler,
 * so the handler changes the banner views, not the timer thread.
 */
package com.hb.wmgct.ui.home;

import android.os.Message;

import java.util.TimerTask;

class MainBannerTimerTask extends TimerTask {
    final MainActivity activity;

    MainBannerTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
