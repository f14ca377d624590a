/*
 * Handles title bar taps on the exchange-record screen. The left button finishes
 * ExchangeRecordActivity, the right button has no action, and any other flag is ignored.
 */
package com.hb.wmgct.ui.order;

import android.view.View;

import com.hb.wmgct.ui.CustomTitleBar.TITLE_CHILDVIEW_FLAG;
import com.hb.wmgct.ui.OnTitleClickListener;

/**
 * 标题栏点击监听类。
 */
class ExchangeRecordTitleClickListener implements OnTitleClickListener {

	/** 管理的Activity。 */
	final ExchangeRecordActivity	activity;

	/**
	 * 新建标题栏点击事件监听类的实例。
	 * @param activity 管理的Activity。
	 */
	ExchangeRecordTitleClickListener(ExchangeRecordActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v, TITLE_CHILDVIEW_FLAG flag) {
		if(TITLE_CHILDVIEW_FLAG.CHILD_LEFT_BUTTON == flag) {
			activity.finish();
		}

		if(TITLE_CHILDVIEW_FLAG.CHILD_RIGHT_BUTTON == flag) {
			//封卷记录页面右侧不用设置任何功能
		}
	}

}
