/*
 * Click listener bound to one tab TextView, so that clicking it asks the menu to switch to that
 * tab.
 */
package com.hb.wmgct.ui.widget;

import android.view.View;
import android.widget.TextView;

class DropDownTabClickListener implements View.OnClickListener {

	DropDownTabClickListener(DropDownMenu menu, TextView tab) {
		this.menu = menu;
		this.tab = tab;
	}

	public void onClick(View view) {
		menu.switchTab(tab);
	}

	final DropDownMenu menu;
	final TextView tab;
}
