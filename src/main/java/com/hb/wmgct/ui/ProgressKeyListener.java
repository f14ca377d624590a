/*
 * Back-key listener for the cancelable progress dialog: on key-down of back it takes one off the
 * controller's lockCount and dismisses the dialog.
 */
package com.hb.wmgct.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressKeyListener implements DialogInterface.OnKeyListener
{

    final ProgressController owner;

    ProgressKeyListener(ProgressController pc)
    {
        owner = pc;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
            KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (keyCode)
            {
            case KeyEvent.KEYCODE_BACK:

                // The dialog is dismissed directly, bypassing unLockLoadData, so the count is
                // adjusted here; returning false leaves the event to default handling.
                --owner.lockCount;
                dialog.dismiss();

                break;
            default:
                break;
            }
        }
        return false;
    }
}
