/* Stand-in for MPAndroidChart's AxisBase (chart renderer): the settings shared by the x and y axes. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {

	protected int axisLineColor = Color.GRAY;
	protected float axisLineWidth = 1f;
	protected boolean drawLabels = true;
	protected boolean drawGridLines = true;

	public void setAxisLineColor(int color) {
		this.axisLineColor = color;
	}

	public int getAxisLineColor() {
		return axisLineColor;
	}

	public void setAxisLineWidth(float width) {
		this.axisLineWidth = width;
	}

	public float getAxisLineWidth() {
		return axisLineWidth;
	}

	public void setDrawLabels(boolean enabled) {
		this.drawLabels = enabled;
	}

	public boolean isDrawLabelsEnabled() {
		return drawLabels;
	}

	public void setDrawGridLines(boolean enabled) {
		// Held only; no grid lines are drawn here, unlike MPAndroidChart's default.
		this.drawGridLines = enabled;
	}

	public boolean isDrawGridLinesEnabled() {
		return drawGridLines;
	}
}
