/*
 * Reports payment results on the order detail screen with a toast. On success it also posts an
 * empty string to the default EventBus under the ".PAY_SUCCESS" tag, so subscribers to that tag
 * are notified.
 */
package com.hb.wmgct.ui.order;

import org.android.eventbus.eventbus.EventBus;

import com.hb.wmgct.R;
import com.hb.wmgct.callback.listener.PayCallback;
import com.hb.wmgct.util.ToastUtil;

class OrderDetailPayListener implements PayCallback {
	/** 管理的Activity。 */
	final OrderDetailActivity    activity;

	OrderDetailPayListener(OrderDetailActivity activity){
		this.activity       = activity;
	}

	@Override
	public void onPayFailed() {
		ToastUtil.showToast(activity, activity.getResources().getString(R.string.notification_order_detail_pay_failed));
	}

	@Override
	public void onPaySuccess() {
		ToastUtil.showToast(activity, activity.getResources().getString(R.string.notification_order_detail_pay_success));
		EventBus.getDefault().post("",".PAY_SUCCESS");
	}
}
