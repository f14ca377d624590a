/*
 * Button listener for the confirm dialog that hosts a custom view; the callback receives the
 * dialog and must dismiss it itself.
 */
package com.hb.wmgct.ui.widget;

import android.app.Dialog;
import android.view.View;

import com.hb.wmgct.R;

final class ViewDialogClickListener implements View.OnClickListener {
	final ConfirmDialogCallback listener;
	final Dialog dialog;

	ViewDialogClickListener(ConfirmDialogCallback listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Ids other than confirmBtn and cancelBtn fall through, as does any click with a null
		// callback.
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
