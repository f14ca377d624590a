/*
 * Drives the spinning ProgressWheel: each message redraws it and, while spinning, advances
 * progress by spinSpeed, resets it to 0 once past 360, then posts the next message after
 * delayMillis.
 */
package com.hb.wmgct.ui.widget;

import android.os.Handler;
import android.os.Message;

class ProgressWheelHandler extends Handler
{
	final ProgressWheel wheel;

	ProgressWheelHandler(ProgressWheel wheel)
	{
		this.wheel = wheel;
	}

	@Override
	public void handleMessage(Message msg)
	{
		wheel.invalidate();
		if (wheel.spinning)
		{
			wheel.progress += wheel.spinSpeed;

			if (wheel.progress > 360)
			{
				wheel.progress = 0;
			}

			wheel.handler.sendEmptyMessageDelayed(0, wheel.delayMillis);
		}
	}
}
