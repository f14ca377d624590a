/* Stand-in for MPAndroidChart's DataSet (chart renderer): holds the entries, label, colours and value-label settings it is given. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet<E> {

	protected final List<E> yVals;
	private final String label;
	private List<Integer> colors = new ArrayList<Integer>();
	private boolean drawValues = true;
	private ValueFormatter valueFormatter;
	private float valueTextSize = 17f;
	private int valueTextColor = Color.BLACK;

	public DataSet(List<E> yVals, String label) {
		this.yVals = yVals != null ? yVals : new ArrayList<E>();
		this.label = label;
		colors.add(Color.rgb(140, 234, 255));
	}

	@Override
	public int getEntryCount() {
		return yVals.size();
	}

	@Override
	public E getEntryForIndex(int index) {
		return yVals.get(index);
	}

	@Override
	public String getLabel() {
		return label;
	}

	public void setColor(int color) {
		colors = new ArrayList<Integer>();
		colors.add(color);
	}

	public void setColors(List<Integer> colors) {
		this.colors = colors;
	}

	/** Colours repeat when there are fewer colours than entries. */
	@Override
	public int getColor(int index) {
		return colors.get(index % colors.size());
	}

	@Override
	public void setDrawValues(boolean enabled) {
		this.drawValues = enabled;
	}

	@Override
	public boolean isDrawValuesEnabled() {
		return drawValues;
	}

	@Override
	public void setValueFormatter(ValueFormatter formatter) {
		this.valueFormatter = formatter;
	}

	@Override
	public ValueFormatter getValueFormatter() {
		// Null when none was set, whereas MPAndroidChart then hands out a default formatter.
		return valueFormatter;
	}

	@Override
	public void setValueTextSize(float size) {
		// Kept as given, whereas MPAndroidChart converts the size from dp to pixels.
		this.valueTextSize = size;
	}

	@Override
	public float getValueTextSize() {
		return valueTextSize;
	}

	public void setValueTextColor(int color) {
		this.valueTextColor = color;
	}

	@Override
	public int getValueTextColor() {
		return valueTextColor;
	}
}
