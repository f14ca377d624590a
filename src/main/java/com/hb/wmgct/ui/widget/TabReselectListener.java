/*
 * Notified with a tab's position whenever it is clicked, even if it is already current.
 */
package com.hb.wmgct.ui.widget;

public interface TabReselectListener {
	public void onTabReselected(int position);
}
