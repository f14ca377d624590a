/*
 * When the widget reports it is done, this listener logs a debug line and calls startSelfTest on
 * the HomeMiddleView, so each completion begins the next step.
 */
package com.hb.wmgct.ui.home;

import com.hb.common.android.util.Logger;
import com.hb.wmgct.ui.widget.DoneCallback;

class HomeMiddleDoneListener implements DoneCallback {
    final HomeMiddleView view;

    HomeMiddleDoneListener(HomeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onDone() {
        Logger.d("", "下一步");
        view.startSelfTest();
    }
}
