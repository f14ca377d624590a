package com.hb.studycontrol.ui.videoplayer;

import android.view.View;
import android.widget.CheckedTextView;

import com.hb.studycontrol.ui.widget.PopupWindowListener;

/**
 * Keeps a combo's button checked while its popup is open.
 */
class CheckedViewPopupListener implements PopupWindowListener
{
    final CheckedTextView button;

    CheckedViewPopupListener(CheckedTextView button)
    {
        this.button = button;
    }

    @Override
    public void onOpen(View comboBox)
    {
        button.setChecked(true);
    }

    @Override
    public void onClose(View comboBox)
    {
        button.setChecked(false);
    }
}
