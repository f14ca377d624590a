/*
 * Drives gallery auto-advance. Message 1 moves one item right unless the user is touching. From
 * the last item it jumps back to item 0 and restarts auto-fling with the gallery's interval.
 */
package com.hb.wmgct.ui.widget;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class GalleryAutoScrollHandler extends Handler {

	final HorizontalDisplayView.GalleryDisplay gallery;

	GalleryAutoScrollHandler(HorizontalDisplayView.GalleryDisplay gallery) {
		this.gallery = gallery;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (gallery.touching)
				return;
			// For example, with 5 items and item 4 selected, the gallery wraps to 0.
			if (gallery.self.getSelectedItemPosition() == -1 + gallery.self
					.getCount()) {
				gallery.self.setSelection(0, true);
				gallery.startAutoFling(gallery.interval);
				break;
			}
			// Moves to the next item.
			gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			break;
		}
		super.handleMessage(message);
	}
}
