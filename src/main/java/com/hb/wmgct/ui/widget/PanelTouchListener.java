/*
 * Touch entry point for a Panel. It ignores the handle view unless touchAll is set, swallows
 * events while animating, raises the panel on press if asked, and passes every other event to the
 * gesture detector. A release the detector does not consume starts the click animation through
 * message 2000 after 16 ms.
 */
package com.hb.wmgct.ui.widget;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener
{
	final Panel panel;

	PanelTouchListener(Panel panel)
	{
		this.panel = panel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (panel.touchAll == false && v.getId() == panel.handleId)
		{
			return false;
		}

		if (panel.animating == true)
		{
			return true;
		}

		int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN && panel.bringToFrontOnTouch == true)
		{
			panel.bringToFront();
		}

		if (!panel.gestureDetector.onTouchEvent(event) && action == MotionEvent.ACTION_UP)
		{
			// the gesture detector did not consume the release, so treat it as a click
			long curTimeStamp = SystemClock.uptimeMillis();
			panel.startTime = curTimeStamp;
			panel.endTime = curTimeStamp + 16L;
			panel.animating = true;
			panel.handler.removeMessages(1000);
			panel.handler.removeMessages(2000);
			panel.handler.sendMessageAtTime(panel.handler.obtainMessage(2000), panel.endTime);
		}

		return false;
	}
}
