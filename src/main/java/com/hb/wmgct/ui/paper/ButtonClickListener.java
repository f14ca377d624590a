/*
 * Callback receiving a chosen button index and one boolean option.
 */
package com.hb.wmgct.ui.paper;

public abstract interface ButtonClickListener
{
	public abstract void onButtonClick(int which, boolean flag);
}
