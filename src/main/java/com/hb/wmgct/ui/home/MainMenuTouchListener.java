/*
 * The first touch-down collapses an expanded MainMenu and consumes that touch. With the menu
 * collapsed, or for any other action, it returns false and the touch proceeds normally.
 */
package com.hb.wmgct.ui.home;

import android.view.MotionEvent;
import android.view.View;

class MainMenuTouchListener implements View.OnTouchListener {
    final MainMenu menu;

    MainMenuTouchListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && menu.isExpanded()) {
            menu.setExpanded(false);
            return true;
        }
        return false;
    }
}
