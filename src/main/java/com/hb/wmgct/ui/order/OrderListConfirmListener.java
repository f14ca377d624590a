/*
 * Confirm-dialog callback for the order list. On button code 1 it runs the action and order number
 * captured by OrderListAdapter.showOperationDialog through the adapter's fragment: 1 cancels, 2
 * requests the Alipay parameters, and 3 deletes. Every button dismisses the dialog.
 */
package com.hb.wmgct.ui.order;

import android.app.Dialog;

import com.hb.wmgct.ui.widget.ConfirmDialogCallback;

class OrderListConfirmListener implements ConfirmDialogCallback {

    final OrderListAdapter adapter;
    /** 确认对话框的动作。 */
    final int                                       action;
    final String orderNo;
    OrderListConfirmListener(OrderListAdapter adapter, int action, String orderNo) {
        this.adapter = adapter;
        this.action = action;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(Dialog dialog, int buttonCode) {
        if (1 == buttonCode) {
             switch (action){
                 case 1:
                     adapter.fragment.cancelOrder(orderNo);
                     break;
                 case 2:
                     //付款
                     adapter.fragment.getALiPayParameter(orderNo,1);
                     break;
                 case 3:
                     adapter.fragment.delOrder(orderNo);
                     break;
            }
        }

        dialog.dismiss();
    }
}
