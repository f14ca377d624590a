/*
 * Dispatches the Panel's timed messages: 1000, queued after a fling, steps animatePanel; 2000,
 * queued after a click release, calls stopAnimation first.
 */
package com.hb.wmgct.ui.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that receives the panel's animation messages.
 */
class PanelHandler extends Handler
{
	final Panel panel;

	PanelHandler(Panel panel)
	{
		this.panel = panel;
	}

	@Override
	public void handleMessage(Message m)
	{
		switch (m.what)
		{

		case 1000:
			panel.animatePanel();
			break;

		case 2000:
			panel.stopAnimation();
			panel.animatePanel();
			break;
		}
	}
}
