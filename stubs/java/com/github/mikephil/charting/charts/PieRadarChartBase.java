/* Stand-in for MPAndroidChart's PieRadarChartBase (chart renderer): a round chart; the rotation setting is held (no gestures). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

	private boolean rotationEnabled = true;

	public PieRadarChartBase(Context context) {
		super(context);
	}

	public PieRadarChartBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRotationEnabled(boolean enabled) {
		rotationEnabled = enabled;
	}

	public boolean isRotationEnabled() {
		return rotationEnabled;
	}
}
