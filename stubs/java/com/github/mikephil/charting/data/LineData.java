/* Stand-in for MPAndroidChart's LineData (chart renderer): x labels and line data sets. */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {

	public LineData(List<String> xVals) {
		super(xVals);
	}
}
