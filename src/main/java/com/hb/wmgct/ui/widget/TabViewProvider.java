/*
 * Supplies a custom view for each tab and restyles it when selection changes.
 */
package com.hb.wmgct.ui.widget;

import android.view.View;
import android.view.ViewGroup;

public interface TabViewProvider {
	public View getCustomTabView(ViewGroup parent, int position);

	public void tabSelected(View tabView);

	public void tabUnselected(View tabView);
}
