/*
 * Posted to the welcome layout's view queue, so that auto-login starts from there through
 * startAutoLogin.
 */
package com.hb.wmgct.ui.home;

class WelcomeLoginRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeLoginRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startAutoLogin();

    }
}
