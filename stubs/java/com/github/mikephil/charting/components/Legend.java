/* Stand-in for MPAndroidChart's Legend (chart renderer): holds the legend settings the app gives; the stand-in charts draw no legend. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

	public enum LegendForm {
		SQUARE, CIRCLE, LINE
	}

	/**
	 * MPAndroidChart's enum offers more positions than these three.
	 */
	public enum LegendPosition {
		RIGHT_OF_CHART, BELOW_CHART_LEFT, BELOW_CHART_RIGHT
	}

	private LegendForm form = LegendForm.SQUARE;
	private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
	private float formSize = 8f;
	private float xEntrySpace = 6f;
	private float yEntrySpace = 0f;

	public void setForm(LegendForm form) {
		this.form = form;
	}

	public LegendForm getForm() {
		return form;
	}

	public void setPosition(LegendPosition position) {
		this.position = position;
	}

	public LegendPosition getPosition() {
		return position;
	}

	public void setFormSize(float size) {
		this.formSize = size;
	}

	public float getFormSize() {
		return formSize;
	}

	public void setXEntrySpace(float space) {
		this.xEntrySpace = space;
	}

	public float getXEntrySpace() {
		return xEntrySpace;
	}

	public void setYEntrySpace(float space) {
		this.yEntrySpace = space;
	}

	public float getYEntrySpace() {
		return yEntrySpace;
	}
}
