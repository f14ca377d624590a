/*
 * Starts a payment on a new thread and keeps the caller's callback in a static field, so a later
 * pay call replaces an earlier callback.
 */
package com.hb.wmgct.callback.listener;

import android.content.Context;
import android.os.Handler;

public class PayHelper {

	static PayCallback callback;

	public static void pay(Context context, String rawAlipayOrderInfo, PayCallback _callback) {
		callback = _callback;
		Runnable payRunnable = new PayRunnable(context, rawAlipayOrderInfo);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	static Handler handler = new PayResultHandler();

}
