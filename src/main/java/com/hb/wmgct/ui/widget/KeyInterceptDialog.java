package com.hb.wmgct.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;

class KeyInterceptDialog extends AlertDialog {
    final DialogWrapper wrapper;

    KeyInterceptDialog(DialogWrapper dialogwrapper, Context context, int i) {
        super(context, i);
        wrapper = dialogwrapper;
    }

    /**
     * When a listener is set, the back key goes only to the listener and is consumed, so the
     * dialog does not close by itself.
     */
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // 4: back key
        if (i == 4 && wrapper.listener != null) {
            wrapper.listener.onKeyDown(i, keyevent);
            return true;
        } else {
            return super.onKeyDown(i, keyevent);
        }
    }
}
