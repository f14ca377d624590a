/*
 * Caches one SKU row's child views and the adapter position it last showed, so a click can resolve
 * the row's current item.
 */
package com.hb.wmgct.ui.mall;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品套餐列表元素缓存类
 * 
 */
class SkuViewHolder {
	TextView titleView;
	ImageView imageView;
	LinearLayout freeContainer;
	TextView freeText;
	TextView priceView;
	TextView originalPriceView;
	int position;
}
