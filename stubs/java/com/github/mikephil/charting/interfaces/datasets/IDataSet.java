/* Stand-in for MPAndroidChart's IDataSet (chart renderer): what a chart reads from a data set to draw it. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<E extends Entry> {

	int getEntryCount();

	E getEntryForIndex(int index);

	String getLabel();

	int getColor(int index);

	boolean isDrawValuesEnabled();

	ValueFormatter getValueFormatter();

	float getValueTextSize();

	int getValueTextColor();

	void setDrawValues(boolean enabled);

	void setValueFormatter(ValueFormatter formatter);

	void setValueTextSize(float size);
}
