/*
 * Forwards pull-to-refresh gestures on the exchange-record list to
 * ExchangeRecordActivity.startLoad. It passes false for a top refresh and true for a bottom
 * refresh.
 */
package com.hb.wmgct.ui.order;

import com.hb.common.android.view.widget.OnRefreshListener;

/**
 * 封卷列表刷新监听类。
 */
class ExchangeRecordRefreshListener implements OnRefreshListener {

	/** 管理的Activity。 */
	final ExchangeRecordActivity	activity;

	/**
	 * 新建封卷列表刷新监听类的实例。
	 * @param activity 管理的Activity。
	 */
	ExchangeRecordRefreshListener(ExchangeRecordActivity activity){
		this.activity   = activity;
	}

	@Override
	public void onRefreshTop() {
		ExchangeRecordActivity.startLoad(activity, false);
	}

	@Override
	public void onRefreshBottom() {
		ExchangeRecordActivity.startLoad(activity, true);
	}

}
