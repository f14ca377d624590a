package com.hb.wmgct.ui.order;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 保存订单列表中列表项的控件类。
 */
public class OrderViewHolder {

	/** 订单号 */
	TextView                     orderNoView;
	/** 商品图片 */
	ImageView picView;
	/** 商品标题。 */
	TextView titleView;

	/** 商品单价 */
	TextView priceView;

	/** 商品数量。 */
	TextView countView;

	/** 商品总价格 */
	TextView totalPriceView;
	/** 商品数量总描述。 */
	TextView countHintView;
	/** 商品订单的状态 */
	TextView statusView;
	/** 订单的操作“删除”按钮 */
	TextView deleteView;
	/** 订单的操作“付款”按钮 */
	Button payView;
	/** 订单的操作“取消”按钮 */
	TextView cancelView;
	/** 操作行 */
	RelativeLayout operationLayout;

	/** 当前视图在列表中的位置索引。 */
	int                                         position;



	/**
	 * 构造函数。
	 */
	protected OrderViewHolder(){}

}
