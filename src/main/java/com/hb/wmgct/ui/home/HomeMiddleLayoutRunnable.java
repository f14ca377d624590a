/*
 * Work that, when run, makes the HomeMiddleView's slide view recompute its rect through setRect.
 */
package com.hb.wmgct.ui.home;

class HomeMiddleLayoutRunnable implements Runnable {
    final HomeMiddleView view;

    HomeMiddleLayoutRunnable(HomeMiddleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.slideView.setRect();
    }
}
