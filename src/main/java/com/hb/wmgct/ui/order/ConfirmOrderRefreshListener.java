/*
 * Passes list refresh callbacks to ConfirmOrderActivity: a bottom pull reloads the SKU list
 * through refreshSkuList, and a top pull does nothing.
 */
package com.hb.wmgct.ui.order;

import com.hb.common.android.view.widget.OnRefreshListener;

class ConfirmOrderRefreshListener implements OnRefreshListener {
	
	final ConfirmOrderActivity activity;
	
	ConfirmOrderRefreshListener(ConfirmOrderActivity act){
		this.activity = act;
	}

	@Override
	public void onRefreshTop() {
		
	}

	@Override
	public void onRefreshBottom() {
		activity.refreshSkuList();
	}

}
