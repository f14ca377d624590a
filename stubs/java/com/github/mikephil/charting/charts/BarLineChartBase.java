/*
 * Stand-in for MPAndroidChart's BarLineChartBase (chart renderer): a chart with x and y axes. Holds the zoom/drag
 * settings it is given (gestures are not implemented) and draws the axis lines and x labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

	private final YAxis axisLeft = new YAxis(AxisDependency.LEFT);
	private final YAxis axisRight = new YAxis(AxisDependency.RIGHT);
	private int maxVisibleValueCount = 100;
	private boolean pinchZoom = false;
	private boolean drawGridBackground = true;
	private boolean dragEnabled = true;
	private boolean scaleEnabled = true;
	private float visibleYRangeMaximum = Float.MAX_VALUE;

	public BarLineChartBase(Context context) {
		super(context);
	}

	public BarLineChartBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	/** With more entries than this, no value labels are drawn. */
	public void setMaxVisibleValueCount(int count) {
		maxVisibleValueCount = count;
	}

	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	public void setDrawGridBackground(boolean enabled) {
		// Held only: no grid background is drawn here, while MPAndroidChart fills one behind the
		// content by default.
		drawGridBackground = enabled;
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	public void setScaleEnabled(boolean enabled) {
		scaleEnabled = enabled;
	}

	public void setVisibleYRangeMaximum(float maxYRange, AxisDependency axis) {
		// The axis argument is ignored and the value is only held; in MPAndroidChart this limits
		// how much of that axis's y range is visible at once.
		visibleYRangeMaximum = maxYRange;
	}

	protected boolean valuesVisible() {
		return mData.getEntryCount() <= maxVisibleValueCount;
	}

	/** Pixel y of a value on the left axis range. */
	protected float yPos(float val) {
		RectF r = viewPortHandler.getContentRect();
		// All data sets are placed on the left axis's range, and the right axis is never drawn,
		// unlike MPAndroidChart, which maps right-axis sets to the right axis and draws both.
		float max = axisLeft.getAxisMaximum(mData.getYMax());
		float min = axisLeft.getAxisMinimum(mData.getYMin());
		float range = max - min;
		if (range <= 0f) {
			range = 1f;
		}
		return r.bottom - (val - min) / range * r.height();
	}

	protected float slotWidth() {
		return viewPortHandler.getContentRect().width() / Math.max(1, mData.getXValCount());
	}

	protected void drawAxes(Canvas canvas) {
		RectF r = viewPortHandler.getContentRect();
		XAxis xAxis = getXAxis();
		paint.setStyle(Paint.Style.STROKE);
		if (xAxis.isEnabled()) {
			boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
			float y = bottom ? r.bottom : r.top;
			paint.setColor(xAxis.getAxisLineColor());
			paint.setStrokeWidth(xAxis.getAxisLineWidth());
			canvas.drawLine(r.left, y, r.right, y, paint);
			if (xAxis.isDrawLabelsEnabled()) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(xAxis.getTextColor());
				paint.setTextSize(dp(xAxis.getTextSize()));
				paint.setTextAlign(Paint.Align.CENTER);
				List<String> labels = mData.getXVals();
				for (int i = 0; i < labels.size(); i += xAxis.getSpaceBetweenLabels() + 1) {
					float x = r.left + (i + 0.5f) * slotWidth();
					canvas.drawText(labels.get(i), x, bottom ? y + paint.getTextSize() : y - dp(2f), paint);
				}
			}
		}
		// Only the left axis line is drawn. The y labels and grid lines that MPAndroidChart draws
		// by default are left out.
		if (axisLeft.isEnabled()) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(axisLeft.getAxisLineColor());
			paint.setStrokeWidth(axisLeft.getAxisLineWidth());
			canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);
		}
	}
}
