package b00li.widget;

/**
 * Posted by hide(); it throws only while a modal loop is running, unwinding that loop back into
 * showModal.
 */
class ModalCancelRunnable implements Runnable {

	ModalCancelRunnable(CustomDialog dialog) {
		_dialog = dialog;
	}

	private final CustomDialog _dialog;

	@Override
	public void run() {
		if (_dialog._modaling)
			throw new CancelModalException();
	}
}
