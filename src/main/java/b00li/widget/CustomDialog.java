/*
 * Wraps an AlertDialog around an inflated layout and adds a blocking showModal. showModal shows
 * the dialog, then runs Looper.loop() on the calling thread. hide() is also reached on cancel
 * through DialogCancelListener, and it posts a ModalCancelRunnable to the front of the queue. That
 * runnable throws CancelModalException out of the loop, so showModal returns. The content view is
 * attached on the first show and reused afterwards.
 */
package b00li.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class CustomDialog {

	public CustomDialog(Context context, int resView, boolean keepTheme) {
		_dlg = new AlertDialog.Builder(context).create();
		_contentView = LayoutInflater.from(context)
				.inflate(resView, null);
		_attached = false;
		_modaling = false;
		// Bound to the constructing thread's looper; hide() posts here, so the exception only
		// escapes showModal if it runs on this same thread.
		_handler = new Handler();
		_showing = false;
		_keepTheme = keepTheme;
		_dlg.setOnCancelListener(new DialogCancelListener(this));
	}

	private AlertDialog _dlg;
	private View _contentView;
	private boolean _attached;
	/**
	 * Package-private so ModalCancelRunnable can check it.
	 */
	boolean _modaling;
	private Handler _handler;
	private boolean _showing;
	private boolean _keepTheme;

	public void dismiss() {
		hide();
		_dlg.dismiss();
	}

	public View getContentView() {
		return _contentView;
	}

	public void hide() {
		_dlg.hide();
		_showing = false;
		if (_modaling)
			_handler.postAtFrontOfQueue(new ModalCancelRunnable(this));
	}

	public boolean isModaling() {
		return _modaling && _showing;
	}

	public boolean isShowing() {
		return _showing;
	}

	public void setCancelable(boolean cancelable) {
		_dlg.setCancelable(cancelable);
	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		_dlg.setCanceledOnTouchOutside(cancel);
	}

	DialogInterface.OnCancelListener _onCancel;

	public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		_onCancel = onCancelListener;
	}

	public void setTitle(int resTitle) {
		_dlg.setTitle(resTitle);
	}

	public void setTitle(CharSequence title) {
		_dlg.setTitle(title);
	}

	public void show() {
		if (!_showing) {
			_showing = true;
			if (!_attached) {
				_attached = true;

				// With keepTheme the view sits inside the theme's dialog frame with 4 px padding.
				// Otherwise it replaces the whole window content, sized to wrap, once the dialog
				// is shown.
				if (_keepTheme) {
					_dlg.setView(_contentView, 4, 4, 4, 4);
					_dlg.show();
				} else {
					_dlg.show();
					final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					_dlg.setContentView(_contentView, lp);
				}
				// Clearing these flags lets views in the dialog take focus and bring up the soft
				// keyboard.
				_dlg.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
								| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				_dlg.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			} else {
				_dlg.show();
			}
		}
	}

	public boolean showModal() {
		// Returns false, without showing anything, if a modal loop is already running.
		if (!_modaling) {
			show();

			_modaling = true;
			try {
				_dlg.getContext().getMainLooper();
				// runs a nested message loop until hide() posts a CancelModalException
				Looper.loop();
			} catch (CancelModalException cme) {

			} finally {
				// Runs however the loop ends, leaving the dialog hidden and both flags cleared.
				// Exceptions other than CancelModalException still propagate after this.
				_dlg.hide();
				_showing = false;
				_modaling = false;
			}
			return true;
		}
		return false;
	}
}
