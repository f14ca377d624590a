/* Stand-in for MPAndroidChart's RadarData (chart renderer): axis labels and radar data sets. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {

	public RadarData(List<String> xVals, List<IRadarDataSet> dataSets) {
		super(xVals, dataSets);
	}
}
