/*
 * Handles the two buttons of the payment confirmation dialog. Both dismiss the dialog when it is
 * showing and the activity is not finishing, and only the OK button then passes the stored payment
 * parameter to the activity's payByAli.
 */
package com.hb.wmgct.ui.order;

import android.app.Dialog;
import android.view.View;

import com.hb.wmgct.R;

/**
 * 支付确认对话框按钮事件
 */
class ConfirmPayDialogListener implements View.OnClickListener {
	
	final ConfirmOrderActivity activity;
	final Dialog dialog;
	final String payParam;
	
	ConfirmPayDialogListener(ConfirmOrderActivity act, Dialog dialog, String payParam){
		this.activity = act;
		this.dialog = dialog;
		this.payParam = payParam;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				//取消支付
				if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
					dialog.dismiss();
				}
				break;
				
			case R.id.btn_ok:
				// payByAli below runs even when this dismiss is skipped, for example when the
				// dialog is already gone.
				if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
					dialog.dismiss();
				}
				
				//支付宝支付
				activity.payByAli(payParam);
				
				break;
			default:
				break;
		}
	}

}
