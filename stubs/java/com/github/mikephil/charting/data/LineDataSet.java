/* Stand-in for MPAndroidChart's LineDataSet (chart renderer): a set of entries drawn as one line with circles at the points. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis.AxisDependency;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> {

	private AxisDependency axisDependency = AxisDependency.LEFT;
	private int circleColor;
	private float circleRadius = 4f;
	private boolean drawCircleHole = true;
	private boolean drawCubic = false;

	public LineDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
		circleColor = getColor(0);
	}

	public void setAxisDependency(AxisDependency dependency) {
		this.axisDependency = dependency;
	}

	public AxisDependency getAxisDependency() {
		return axisDependency;
	}

	public void setCircleColor(int color) {
		this.circleColor = color;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public void setCircleRadius(float radius) {
		this.circleRadius = radius;
	}

	public float getCircleRadius() {
		return circleRadius;
	}

	public void setDrawCircleHole(boolean enabled) {
		this.drawCircleHole = enabled;
	}

	public boolean isDrawCircleHoleEnabled() {
		return drawCircleHole;
	}

	public void setDrawCubic(boolean enabled) {
		this.drawCubic = enabled;
	}

	public boolean isDrawCubicEnabled() {
		return drawCubic;
	}
}
