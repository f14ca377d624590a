/*
 * Single notification that some operation has completed.
 */
package com.hb.wmgct.ui.widget;

public interface DoneCallback {

	/**
	 * 表示操作已经完成.
	 */
	public void onDone();
}
