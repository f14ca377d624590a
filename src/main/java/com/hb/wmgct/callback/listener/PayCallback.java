/*
 * Receives the outcome of a payment started through PayHelper.
 */
package com.hb.wmgct.callback.listener;

public interface PayCallback {
	public void onPaySuccess();

	public void onPayFailed();
}
