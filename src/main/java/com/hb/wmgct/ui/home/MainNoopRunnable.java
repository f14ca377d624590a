/*
 * A Runnable whose run does nothing; it only holds the MainActivity reference.
 */
package com.hb.wmgct.ui.home;

class MainNoopRunnable implements Runnable {
    final MainActivity activity;

    MainNoopRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
