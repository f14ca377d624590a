/*
 * Dialog button callback: which is 0 for confirm, 1 for cancel.
 */
package com.hb.wmgct.ui.widget;

import android.app.Dialog;

public interface ConfirmDialogCallback {
	void onClick(Dialog dialog, int which);
}
