/* Stand-in for MPAndroidChart's RadarDataSet (chart renderer): a set of entries drawn as one radar outline. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<Entry> implements IRadarDataSet {

	public RadarDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}
}
