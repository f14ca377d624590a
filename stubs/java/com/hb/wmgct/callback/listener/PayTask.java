/*
 * Stand-in for Alipay's pay task (billing service), which the app names com.hb.wmgct.callback.listener.PayTask: no
 * payment is ever made. pay() answers at once that the order was not paid (status 6001, the user left the payment),
 * in the "resultStatus={..};result={..};memo={..}" text that PayResult parses.
 */
package com.hb.wmgct.callback.listener;

import android.app.Activity;

public class PayTask {

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Called off the main thread; the order info is not acted on. */
	public String pay(String orderInfo, boolean showPayLoading) {
		return "resultStatus={6001};result={};memo={用户取消支付}";
	}
}
