/*
 * Callback receiving the index of the SKU option that was checked.
 */
package com.hb.wmgct.ui.mall;

/**
 * 套餐选中事件接口
 * 
 */
public interface OnSkuCheckedListener {
	public void skuChecked(int index);
}
