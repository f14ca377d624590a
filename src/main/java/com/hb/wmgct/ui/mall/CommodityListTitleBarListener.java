/*
 * Receives title-bar clicks for the commodity list fragment; each click carries a flag naming the
 * child view, and the handler compares it against the left and right button flags.
 */
package com.hb.wmgct.ui.mall;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

/**
 * 商品列表页面，页面头控件点击事件监听
 * 
 */
class CommodityListTitleBarListener implements OnTitleClickListener {
	final CommodityListFragment fragment;

	CommodityListTitleBarListener(CommodityListFragment frag) {
		fragment = frag;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG id) {
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == id) {
		}
		if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == id) {
		}
	}
}
