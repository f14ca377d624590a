/*
 * Connects the select-photo dialog window to its HeadPhotoPicker: it fills the picker's three
 * button fields from the window and dismisses the picker's dialog when Back is pressed.
 */
package com.hb.wmgct.ui.account;

import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.widget.DialogWindowListener;

class SelectPhotoDialogListener implements DialogWindowListener {

    final HeadPhotoPicker picker;

    SelectPhotoDialogListener(HeadPhotoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onKeyDown(int KeyCode, KeyEvent keyEvent) {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            this.picker.dialog.dismissDialog();
        }
    }

    @Override
    public void showWindowDetail(Window window) {
        // findViewById returns null for an id missing from the layout, which leaves that picker
        // field null.
        this.picker.takePhotoButton = (Button) window.findViewById(R.id.take_photo_button);
        this.picker.pickPhotoButton = (Button) window.findViewById(R.id.pick_photo_button);
        this.picker.cancelButton = (Button) window.findViewById(R.id.cancel_button);
    }
}
