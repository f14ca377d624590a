/*
 * Reports a payment outcome from the order list: each outcome shows a localized toast through the
 * fragment's activity, and success also posts an empty-string event on the .PAY_SUCCESS tag.
 */
package com.hb.wmgct.ui.order;

import org.android.eventbus.eventbus.EventBus;

import com.hb.wmgct.R;
import com.hb.wmgct.callback.listener.PayCallback;
import com.hb.wmgct.util.ToastUtil;

class OrderPayCallback implements PayCallback {

	final OrderListFragment fragment;

	OrderPayCallback(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	public void onPaySuccess() {
		ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources()
				.getString(R.string.pay_success));
		EventBus.getDefault().post("", ".PAY_SUCCESS");
	}

	public void onPayFailed() {
		ToastUtil.showToast(fragment.getActivity(), fragment.getActivity().getResources()
				.getString(R.string.pay_failed));
	}

}
