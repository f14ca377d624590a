/*
 * Routes the Back key to the wrapper's listener and consumes it, so the dialog's default back
 * handling is skipped. Without a listener, keys behave normally.
 */
package com.hb.wmgct.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;

class KeyInterceptDialog extends AlertDialog {
    final DialogWrapper wrapper;

    KeyInterceptDialog(DialogWrapper wrapper, Context context, int theme) {
        super(context, theme);
        this.wrapper = wrapper;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wrapper.listener != null) {
            wrapper.listener.onKeyDown(keyCode, event);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
