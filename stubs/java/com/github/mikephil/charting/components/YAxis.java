/* Stand-in for MPAndroidChart's YAxis (chart renderer): the y axis settings; a set minimum/maximum fixes the drawn value range. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

	public enum AxisDependency {
		LEFT, RIGHT
	}

	private final AxisDependency dependency;
	private int labelCount = 6;
	private boolean forceLabels = false;
	private boolean startAtZero = true;
	private Float axisMaxValue;
	private Float axisMinValue;

	public YAxis(AxisDependency dependency) {
		this.dependency = dependency;
	}

	public AxisDependency getAxisDependency() {
		return dependency;
	}

	public void setLabelCount(int count, boolean force) {
		this.labelCount = count;
		this.forceLabels = force;
	}

	public int getLabelCount() {
		return labelCount;
	}

	public boolean isForceLabelsEnabled() {
		return forceLabels;
	}

	public void setStartAtZero(boolean startAtZero) {
		this.startAtZero = startAtZero;
	}

	public boolean isStartAtZeroEnabled() {
		return startAtZero;
	}

	public void setAxisMaxValue(float max) {
		this.axisMaxValue = max;
	}

	public void setAxisMinValue(float min) {
		this.axisMinValue = min;
	}

	/** The top of the drawn range: the set maximum, else the data maximum. */
	public float getAxisMaximum(float dataMax) {
		return axisMaxValue != null ? axisMaxValue : dataMax;
	}

	/** The bottom of the drawn range: the set minimum, else 0 (start at zero) or the data minimum. */
	public float getAxisMinimum(float dataMin) {
		if (axisMinValue != null) {
			return axisMinValue;
		}
		return startAtZero ? Math.min(0f, dataMin) : dataMin;
	}
}
