/*
 * Routes the list's refresh gestures to the fragment's filtered request: pulling down calls it
 * with true and reaching the bottom calls it with false, so one request method serves both paths.
 */
package com.hb.wmgct.ui.mall;

import com.hb.common.android.view.widget.OnRefreshListener;

/**
 * 商品列表页面，下拉刷新监听事件
 * 
 */
class CommodityListRefreshListener implements OnRefreshListener {
	final CommodityListFragment fragment;

	CommodityListRefreshListener(CommodityListFragment frag) {
		fragment = frag;
	}

	@Override
	public void onRefreshBottom() {
		// 触底加载
		fragment.requestWithFilters(false);
	}

	@Override
	public void onRefreshTop() {
		// 下拉刷新
		fragment.requestWithFilters(true);
	}
}
