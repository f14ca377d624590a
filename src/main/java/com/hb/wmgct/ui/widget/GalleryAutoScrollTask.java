package com.hb.wmgct.ui.widget;

import android.os.Message;

import java.util.TimerTask;

/*
 * Asks the gallery to advance when it holds more than one item.
 */
class GalleryAutoScrollTask extends TimerTask {
	final HorizontalDisplayView.GalleryDisplay display;

	GalleryAutoScrollTask(HorizontalDisplayView.GalleryDisplay display) {
		super();
		this.display = display;
	}

    /**
     * Runs on the timer thread, so it only posts message 1 to the handler. Nothing is posted when
     * there are fewer than two items.
     */
    public void run() {
		if (display.owner.items != null && display.owner.items.size() > 1) {
			Message msg = new Message();
			msg.what = 1;
			display.handler.sendMessage(msg);
		}
	}
}
