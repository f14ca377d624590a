package com.hb.wmgct.ui.order;

import android.widget.TextView;

/**
 * 保存封卷记录历史列表中列表项的控件类。
 */
public class ExchangeRecordHistoryViewHolder {

	/**  领用套内商品名称 */
	TextView itemNameView;

	/** 套内商品领用数量 */
	TextView    countView;

	/**  单品领用时间*/
	TextView    createTimeView;

	/**  积分名称*/
	TextView    pointNameView;

	/** 当前视图在列表中的位置索引。 */
	int                                         position;

	/**
	 * 构造函数。
	 */
	protected ExchangeRecordHistoryViewHolder(){}

}
