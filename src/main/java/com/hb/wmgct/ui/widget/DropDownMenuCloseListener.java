/*
 * Click listener that closes the owning drop-down menu on any click.
 */
package com.hb.wmgct.ui.widget;

import android.view.View;

class DropDownMenuCloseListener implements View.OnClickListener {

	final DropDownMenu menu;

	DropDownMenuCloseListener(DropDownMenu menu) {
		this.menu = menu;
	}

	public void onClick(View view) {
		menu.closeMenu();
	}
}
