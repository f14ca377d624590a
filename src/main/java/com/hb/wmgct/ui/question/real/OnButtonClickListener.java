/*
 * Callback receiving a DialogChoice when a dialog button is clicked.
 */
package com.hb.wmgct.ui.question.real;

public interface OnButtonClickListener {
	public void onButtonClick (DialogChoice choice);
}
