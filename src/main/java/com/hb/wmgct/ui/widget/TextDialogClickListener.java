/*
 * Button listener for DialogHelper's text confirm dialog, sending confirm and cancel clicks to the
 * callback with the dialog.
 */
package com.hb.wmgct.ui.widget;

import android.app.Dialog;
import android.view.View;

import com.hb.wmgct.R;

final class TextDialogClickListener implements View.OnClickListener {
	final ConfirmDialogCallback listener;
	final Dialog dialog;

	TextDialogClickListener(ConfirmDialogCallback listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Confirm sends 0 and cancel 1; clicks on other views, or with no callback, are ignored.
		switch (view.getId()) {
		case R.id.confirmBtn:
			if (listener != null) {
				listener.onClick(dialog, 0);
			}
			break;

		case R.id.cancelBtn:
			if (listener != null) {
				listener.onClick(dialog, 1);
			}
			break;
		}
	}
}
