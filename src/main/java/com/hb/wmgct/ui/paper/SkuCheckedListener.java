/*
 * Forwards the index of a chosen SKU, together with the SKU list data captured at construction, to
 * the activity's showSku.
 */
package com.hb.wmgct.ui.paper;

import com.hb.wmgct.net.model.question.real.GetProduceSkuListResultData;
import com.hb.wmgct.ui.mall.OnSkuCheckedListener;

class SkuCheckedListener implements OnSkuCheckedListener {

	final BuyProduceSkuActivity activity;
	final GetProduceSkuListResultData data;

	SkuCheckedListener(BuyProduceSkuActivity activity,
			GetProduceSkuListResultData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void skuChecked(int index) {
		activity.showSku(data, index);
	}

}
