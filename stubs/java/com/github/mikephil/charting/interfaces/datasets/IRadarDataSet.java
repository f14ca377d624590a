/* Stand-in for MPAndroidChart's IRadarDataSet (chart renderer): a data set drawn as a radar outline. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IRadarDataSet extends IDataSet<Entry> {

	float getLineWidth();
}
