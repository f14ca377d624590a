/* Stand-in for MPAndroidChart's Easing (chart renderer): only names the easing curves the app passes to animateXY. */
package com.github.mikephil.charting.animation;

public class Easing {

	public enum EasingOption {
		EaseInOutQuad
	}
}
