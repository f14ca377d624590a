package com.hb.studycontrol.ui.widget;

import android.widget.PopupWindow;

/**
 * Tells the combo box's listener when its popup is dismissed, whatever closed it.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BaseComboBox comboBox;

    PopupDismissListener(BaseComboBox comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public void onDismiss() {
        comboBox.notifyClose();
    }
}
