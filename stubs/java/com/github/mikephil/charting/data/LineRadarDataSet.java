/* Stand-in for MPAndroidChart's LineRadarDataSet (chart renderer): the outline and fill settings shared by line and radar data sets. */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class LineRadarDataSet<E extends Entry> extends DataSet<E> {

	private float lineWidth = 1f;
	private boolean drawFilled = false;
	private int fillColor;
	private boolean drawHighlightIndicators = true;

	public LineRadarDataSet(List<E> yVals, String label) {
		super(yVals, label);
		fillColor = getColor(0);
	}

	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setDrawFilled(boolean filled) {
		this.drawFilled = filled;
	}

	public boolean isDrawFilledEnabled() {
		return drawFilled;
	}

	public void setFillColor(int color) {
		this.fillColor = color;
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setDrawHighlightIndicators(boolean enabled) {
		this.drawHighlightIndicators = enabled;
	}

	public boolean isDrawHighlightIndicatorsEnabled() {
		return drawHighlightIndicators;
	}
}
