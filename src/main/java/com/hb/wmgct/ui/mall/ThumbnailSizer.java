/*
 * Resizes a SKU row's thumbnail from the row's measured width; the adapter posts it to the row
 * view right after inflating, so it runs once for each new row.
 */
package com.hb.wmgct.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * 设定商品套餐缩略图显示尺寸
 * 
 */
class ThumbnailSizer implements Runnable {
	final SkuViewHolder holder;
	final View itemView;
	final ProductSkuAdapter adapter;

	ThumbnailSizer(ProductSkuAdapter adapter, SkuViewHolder holder, View itemView) {
		this.adapter = adapter;
		this.holder = holder;
		this.itemView = itemView;
	}

	@Override
	public void run() {
		// The cast only succeeds if the image sits directly inside a RelativeLayout in the row
		// layout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
		// Example: a 900 px row gives width (int)(900*0.35555556)=320 and height
		// (int)(320*0.5625)=180; a row not yet measured yields a 0 by 0 image.
		params.width = (int) (itemView.getWidth() * 0.35555556f);
		params.height = (int) (params.width * 0.5625);
		holder.imageView.setLayoutParams(params);
	}
}
