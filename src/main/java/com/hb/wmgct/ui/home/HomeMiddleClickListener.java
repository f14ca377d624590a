/*
 * A click on the view this listener is attached to calls startSelfTest on the owning
 * HomeMiddleView.
 */
package com.hb.wmgct.ui.home;

import android.view.View;

class HomeMiddleClickListener implements View.OnClickListener {
    final HomeMiddleView view;

    HomeMiddleClickListener(HomeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.startSelfTest();
    }
}
