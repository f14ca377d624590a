/*
 * Forwards a checked SKU index to the detail activity, which rebinds its current product record
 * for that index.
 */
package com.hb.wmgct.ui.mall;

class CommodityDetailSkuListener implements OnSkuCheckedListener {
	final CommodityDetailActivity activity;

	CommodityDetailSkuListener(CommodityDetailActivity act) {
		activity = act;
	}

	@Override
	public void skuChecked(int index) {
		activity.bindProduceInfo(activity.produce, index);
	}
}
