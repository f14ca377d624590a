/*
 * Handles taps on the confirm-order title bar: the left button finishes the activity, and a
 * right-button tap takes no action.
 */
package com.hb.wmgct.ui.order;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

/**
 * 标准表题头处理器
 */
class ConfirmOrderTitleListener implements OnTitleClickListener {
	
	final ConfirmOrderActivity activity;
	
	ConfirmOrderTitleListener(ConfirmOrderActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		// 返回
		if (TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		}
		if (TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {

		}
	}

}
