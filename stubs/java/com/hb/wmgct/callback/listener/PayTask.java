/*
 * Stand-in for Alipay's pay task (billing service), which the app names com.hb.wmgct.callback.listener.PayTask: no
 * payment is ever made. pay() answers at once that the order was not paid (status 6001, the user left the payment),
 * in the "resultStatus={..};result={..};memo={..}" text that PayResult parses. The payment service it asks is
 * `gateway`, which answers unpaid; only code among the tests puts another one in its place.
 */
package com.hb.wmgct.callback.listener;

import android.app.Activity;

public class PayTask {

	/** The payment service behind the task: it takes the order info and answers the result text. */
	interface Gateway {
		String pay(String orderInfo);
	}

	static Gateway gateway = new Gateway() {
		@Override
		public String pay(String orderInfo) {
			return "resultStatus={6001};result={};memo={用户取消支付}";
		}
	};

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Called off the main thread. */
	public String pay(String orderInfo, boolean showPayLoading) {
		return gateway.pay(orderInfo);
	}
}
