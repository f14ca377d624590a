/* Stand-in for MPAndroidChart's CandleEntry (chart renderer): an entry with a high value (its value is the high). */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

	public CandleEntry(float high, int xIndex) {
		super(high, xIndex);
	}

	public float getHigh() {
		return getVal();
	}
}
