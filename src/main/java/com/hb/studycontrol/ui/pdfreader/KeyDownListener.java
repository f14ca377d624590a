/*
 * Same parameters as Activity.onKeyDown: the key code and its event.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.view.KeyEvent;

/**
 * PDF阅读界面的按键监听
 */
public interface KeyDownListener {
    public boolean onKeyDown(int keyCode, KeyEvent event);
}
