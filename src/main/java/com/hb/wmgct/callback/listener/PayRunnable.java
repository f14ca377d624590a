/*
 * Runs the blocking pay call off the main thread and sends its result string to PayHelper.handler
 * as message 1.
 */
package com.hb.wmgct.callback.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.hb.wmgct.callback.listener.PayTask;

final class PayRunnable implements Runnable {
	final Context context;
	final String payInfo;

	PayRunnable(Context context, String payInfo) {
		this.context = context;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// The context is cast to Activity, so pay must be given an Activity.
		PayTask alipay = new PayTask((Activity) context);
		// 调用pay方法发起支付并获取支付结果
		String result = alipay.pay(payInfo, true);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		PayHelper.handler.sendMessage(msg);
	}
}
