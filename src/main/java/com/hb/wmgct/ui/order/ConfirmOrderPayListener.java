/*
 * Reports the payment outcome to a ConfirmOrderActivity. Failure only shows a toast, while success
 * shows a toast, sets a result code and finishes the activity.
 */
package com.hb.wmgct.ui.order;

import android.app.Activity;

import com.hb.wmgct.R;
import com.hb.wmgct.callback.listener.PayCallback;
import com.hb.wmgct.util.ToastUtil;

class ConfirmOrderPayListener implements PayCallback {
	
	final ConfirmOrderActivity activity;
	
	ConfirmOrderPayListener(ConfirmOrderActivity act){
		this.activity = act;
	}

	@Override
	public void onPayFailed() {
		ToastUtil.showToast(activity, activity.getResources().getString(R.string.pay_failed));
	}

	@Override
	public void onPaySuccess() {
		ToastUtil.showToast(activity, activity.getResources().getString(R.string.pay_succeed));
		
		//设置结果
		if(activity.skuIndex == -1){
			// A skuIndex of -1 yields RESULT_OK (-1), and any other index yields result code 1.
			activity.setResult(Activity.RESULT_OK);
		}else{
			activity.setResult(1);
		}
		
		activity.finish();
	}

}
