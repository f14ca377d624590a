package com.hb.wmgct.ui.order;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 保存封卷记录列表中列表项的控件类。
 */
public class ExchangeRecordViewHolder {

	/** 封卷套餐类型。 */
	TextView typeView;

	/** 封卷有效期 */
	TextView   validDateView;

	/** 套餐图片。 */
	ImageView picView;

	/**  总共可领用套餐数目*/
	TextView  totalCountView;

	/**  领用明细说明*/
	TextView   detailView;

	/**  已领用套餐数目*/
	TextView   exchangedCountView;

	/** 当前视图在列表中的位置索引。 */
	int                                         position;

	/**
	 * 构造函数。
	 */
	protected ExchangeRecordViewHolder(){}

}
