/* Stand-in for MPAndroidChart's XAxis (chart renderer): the x axis settings; its labels are the chart data's x values. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

	public enum XAxisPosition {
		TOP, BOTTOM
	}

	private XAxisPosition position = XAxisPosition.TOP;
	private int spaceBetweenLabels = 4;

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public XAxisPosition getPosition() {
		return position;
	}

	/** Number of labels left out between two drawn labels. */
	public void setSpaceBetweenLabels(int spaceCharacters) {
		this.spaceBetweenLabels = spaceCharacters;
	}

	public int getSpaceBetweenLabels() {
		return spaceBetweenLabels;
	}
}
