/*
 * Handles one countdown tick per message on the button's handler thread. It shows the remaining
 * whole seconds, with textAfter placed according to timePos, then subtracts a second. When time
 * goes negative, it restores textBefore, re-enables the button, cancels the timer and notifies any
 * listener. For example, starting at 3000 ms the button shows 3, 2 and 1, and on the fourth tick
 * the 0 is replaced at once by textBefore.
 */
package com.hb.wmgct.ui.widget;

import android.os.Handler;
import android.os.Message;

import com.hb.wmgct.R;

class CountDownHandler extends Handler {

	final CountDownTimeButtonView button;

	CountDownHandler(CountDownTimeButtonView button) {
		super();
		this.button = button;
	}

	public void handleMessage(Message message) {
		if (button.timePos == 0)
			button.setText((new StringBuilder()).append(button.time / 1000L)
					.append(button.textAfter).toString());
		else if (button.timePos == 1)
			button.setText((new StringBuilder()).append(button.textAfter)
					.append(button.time / 1000L).append("秒").toString());
		button.setTextColor(button.getResources().getColor(R.color.white));
		button.setBackgroundDrawable(button.getDowningBg());
		button.time = button.time - 1000L;
		if (button.time < 0L) {
			button.setEnabled(true);
			button.setText(button.textBefore);
			button.setTextColor(button.getResources().getColor(R.color.white));
			button.setBackgroundDrawable(button.getDownendBg());
			button.cancelTimer();
			if (button.countdownListener != null)
				button.countdownListener.countdownToEnd();
		}
	}
}
