/*
 * A PopupWindow used as a combo box's drop-down, built from the given content view, size and
 * focusability.
 */
package com.hb.studycontrol.ui.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 组合框的下拉窗口
 */
public class DropDownWindow extends PopupWindow {

    public DropDownWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
