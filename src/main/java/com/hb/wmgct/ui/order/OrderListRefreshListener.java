/*
 * Forwards pull-to-refresh on an order list to its fragment's loadOrders. It passes false for a
 * top refresh and true for a bottom refresh.
 */
package com.hb.wmgct.ui.order;

import com.hb.common.android.view.widget.OnRefreshListener;

class OrderListRefreshListener implements OnRefreshListener {

    /** 管理的fragment。 */
    final OrderListFragment fragment;

    OrderListRefreshListener(OrderListFragment fragment){
        this.fragment   = fragment;
    }

    @Override
    public void onRefreshTop() {
        fragment.loadOrders(false);
    }

    @Override
    public void onRefreshBottom() {
        fragment.loadOrders(true);
    }

}
