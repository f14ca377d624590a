/*
 * Confirm-dialog callback for the order detail screen. On button code 1 it runs the action fixed
 * at construction against the activity's orderId: 1 cancels the order, 2 requests the Alipay
 * payment parameters, and 3 deletes the order.
 */
package com.hb.wmgct.ui.order;

import android.app.Dialog;

import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

class OrderDetailDialogListener implements ConfirmDialogCallback {
    /** 管理的Activity。 */
    final OrderDetailActivity	activity;
    /** 确认对话框的动作。 */
    final int                                       action;

    OrderDetailDialogListener(OrderDetailActivity activity, int action){
        this.activity = activity;
        this.action   = action;
    }

    @Override
    public void onClick(Dialog dialog, int buttonCode) {
        // Any other button code, or an action outside 1 to 3, only dismisses.
        if(1 == buttonCode) {
            switch (this.action) {
                case 1:
                    this.activity.cancelOrder(this.activity.orderId);
                    break;
                case 2:
                    this.activity.getAliPayParameter(this.activity.orderId,1);
                    break;
                case 3:
                    this.activity.deleteOrder(this.activity.orderId);
                    break;
                default:
                    break;
            }
        }

        // Reached for every button, so the dialog always closes after the callback.
        dialog.dismiss();
    }

}
