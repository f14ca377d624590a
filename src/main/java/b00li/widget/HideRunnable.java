package b00li.widget;

import android.view.View;

/**
 * Delayed task from setAutoHide that makes the list's target view invisible while keeping its
 * layout space.
 */
class HideRunnable implements Runnable {

	HideRunnable(CustomListView listView) {
		_listView = listView;
	}

	final CustomListView _listView;

	@Override
	public void run() {
		_listView.getTargetView().setVisibility(View.INVISIBLE);
	}
}
