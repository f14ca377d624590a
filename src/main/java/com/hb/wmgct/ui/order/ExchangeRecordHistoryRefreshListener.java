/*
 * Forwards pull-to-refresh gestures on the history list to
 * ExchangeRecordHistoryActivity.startLoad. A top refresh passes false and a bottom refresh passes
 * true, so the flag tells the loader which end triggered the load.
 */
package com.hb.wmgct.ui.order;

import com.hb.common.android.view.widget.OnRefreshListener;

/**
 * 封卷记录历史列表刷新监听类。
 */
class ExchangeRecordHistoryRefreshListener implements OnRefreshListener {

	/** 管理的Activity。 */
	final ExchangeRecordHistoryActivity	activity;

	/**
	 * 新建封卷记录历史列表刷新监听类的实例。
	 * @param activity 管理的Activity。
	 */
	ExchangeRecordHistoryRefreshListener(ExchangeRecordHistoryActivity activity){
		this.activity   = activity;
	}

	@Override
	public void onRefreshTop() {
		ExchangeRecordHistoryActivity.startLoad(activity, false);
	}

	@Override
	public void onRefreshBottom() {
		ExchangeRecordHistoryActivity.startLoad(activity, true);
	}

}
