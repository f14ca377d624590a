/*
 * On cancel, it hides the CustomDialog first, which ends any modal loop, then forwards the event
 * to the user's listener if one is set.
 */
package b00li.widget;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	DialogCancelListener(CustomDialog dialog) {
		_dialog = dialog;
	}

	private final CustomDialog _dialog;

	@Override
	public void onCancel(DialogInterface dialog) {
		_dialog.hide();
		if (_dialog._onCancel != null)
			_dialog._onCancel.onCancel(dialog);
	}
}
