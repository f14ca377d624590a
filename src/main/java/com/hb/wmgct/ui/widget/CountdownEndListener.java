/*
 * Notified once when a countdown button finishes and resets.
 */
package com.hb.wmgct.ui.widget;

public interface CountdownEndListener {

	/**
	 * 时间到了.
	 */
	public void countdownToEnd();

}
