/*
 * Touch hook for the commodity list fragment that returns false, so each event stays unconsumed
 * and reaches the view's normal handling.
 */
package com.hb.wmgct.ui.mall;

import android.view.MotionEvent;
import android.view.View;

/**
 * 商品列表页面，手势监听事件
 * 
 */
class CommodityListTouchListener implements View.OnTouchListener {
	final CommodityListFragment fragment;

	CommodityListTouchListener(CommodityListFragment frag) {
		fragment = frag;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
