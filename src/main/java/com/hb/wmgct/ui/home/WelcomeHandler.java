/*
 * Forwards each message from auto-login to WelcomeActivity.handleLoginState, using msg.what as the
 * login result code.
 */
package com.hb.wmgct.ui.home;

import android.os.Handler;
import android.os.Message;

/**
 * 欢迎页的登录判断
 */
class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.handleLoginState(msg.what);
    }
}
