/*
 * Click listener bound to one SKU tab; it keeps that tab's fixed index and passes it to the
 * fragment's setSkuChecked on each click.
 */
package com.hb.wmgct.ui.mall;

import android.view.View;

class SkuTabClickListener implements View.OnClickListener {
	final CommodityDetailNumberFragment fragment;
	final int index;

	SkuTabClickListener(CommodityDetailNumberFragment frag, int order) {
		fragment = frag;
		index = order;
	}

	@Override
	public void onClick(View v) {
		fragment.setSkuChecked(index);
	}
}
