/*
 * Phases of a Panel gesture: scrolling sets TRACKING and a fling sets FLYING.
 */
package com.hb.wmgct.ui.widget;

enum PanelState
{
	ABOUT_TO_ANIMATE,
	ANIMATING,
	READY,
	TRACKING,
	FLYING,
	CLICK
}
