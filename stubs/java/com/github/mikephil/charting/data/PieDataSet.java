/* Stand-in for MPAndroidChart's PieDataSet (chart renderer): a set of entries drawn as pie slices. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

	private float sliceSpace = 0f;
	private float selectionShift = 18f;

	public PieDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	/** Degrees left empty between two slices. */
	public void setSliceSpace(float degrees) {
		this.sliceSpace = degrees;
	}

	public float getSliceSpace() {
		return sliceSpace;
	}

	public void setSelectionShift(float shift) {
		this.selectionShift = shift;
	}

	public float getSelectionShift() {
		return selectionShift;
	}
}
