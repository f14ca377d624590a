/*
 * Turns a payment result string into a call on PayHelper's stored callback: status 9000 calls
 * onPaySuccess, 8000 calls nothing, and any other status calls onPayFailed.
 */
package com.hb.wmgct.callback.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class PayResultHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Only what 1, which PayRunnable sends, is handled.
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);
			// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为“9000”则代表支付成功
				PayHelper.callback.onPaySuccess();

			} else if (TextUtils.equals(resultStatus, "8000")) {// 8000 不回调
			} else {
				PayHelper.callback.onPayFailed();
			}
			break;

		default:
			break;
		}
	};
}
