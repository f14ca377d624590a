/*
 * Callbacks that a combo box fires when its popup opens and when it closes.
 */
package com.hb.studycontrol.ui.widget;

import android.view.View;

/**
 * 组合框弹出窗口打开、关闭的监听，参数为发出通知的组合框
 */
public interface PopupWindowListener {
    public void onOpen(View comboBox);

    public void onClose(View comboBox);
}
