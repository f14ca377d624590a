/*
 * Receives the shown dialog's window for setup, and intercepted key presses.
 */
package com.hb.wmgct.ui.widget;

import android.view.KeyEvent;
import android.view.Window;

public interface DialogWindowListener {
    public void showWindowDetail(Window w);

    public void onKeyDown(int i ,KeyEvent e);
}
