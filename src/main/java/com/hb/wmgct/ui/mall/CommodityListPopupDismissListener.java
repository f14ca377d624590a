/*
 * Hides the commodity list fragment's popup mask when a popup window closes, so the dimmed overlay
 * does not outlive the popup.
 */
package com.hb.wmgct.ui.mall;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 商品列表页面，弹出框关闭事件
 * 
 */
class CommodityListPopupDismissListener implements PopupWindow.OnDismissListener {
	final CommodityListFragment fragment;

	CommodityListPopupDismissListener(CommodityListFragment frag) {
		fragment = frag;
	}

	@Override
	public void onDismiss() {
		fragment.popupMask.setVisibility(View.GONE);
	}
}
