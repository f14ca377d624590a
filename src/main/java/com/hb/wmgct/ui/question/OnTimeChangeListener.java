package com.hb.wmgct.ui.question;

/**
 * 时间改变监听器
 *         
 */
public interface OnTimeChangeListener {
	/**
	 * 时间改变
	 * @param time 当前计时的总秒数
	 */
	void onChanged(long time);
}
