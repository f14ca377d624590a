/*
 * Geometry record for one wrapped line of an AutoWrapLayout, tied to its owning layout.
 */
package com.hb.wmgct.ui.widget;

class WrapLine
{
	
	final AutoWrapLayout layout;
	
	WrapLine(AutoWrapLayout layout)
	{
		this.layout = layout;
	}
	
	// 各条折行的宽度，高度，Y轴偏移
	int	width;
	int	height;
	int	y;
	int x;
}
