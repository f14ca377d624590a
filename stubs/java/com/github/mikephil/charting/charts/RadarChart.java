/*
 * Stand-in for MPAndroidChart's RadarChart (chart renderer): draws a web with one spoke per x label and a ring per
 * y label step, then each data set as an outline; the entry at list position k sits on spoke k.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends PieRadarChartBase<RadarData> {

	private final YAxis yAxis = new YAxis(AxisDependency.LEFT);
	private float webLineWidth = 2.5f;
	private float webLineWidthInner = 1.5f;
	private int webAlpha = 150;

	public RadarChart(Context context) {
		super(context);
	}

	public RadarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YAxis getYAxis() {
		return yAxis;
	}

	public void setWebLineWidth(float width) {
		webLineWidth = width;
	}

	public void setWebLineWidthInner(float width) {
		webLineWidthInner = width;
	}

	public void setWebAlpha(int alpha) {
		webAlpha = alpha;
	}

	@Override
	protected void drawData(Canvas canvas) {
		RectF r = viewPortHandler.getContentRect();
		int count = Math.max(1, mData.getXValCount());
		float radius = Math.min(r.width(), r.height()) / 2f * 0.8f;
		float cx = r.centerX();
		float cy = r.centerY();
		float max = yAxis.getAxisMaximum(mData.getYMax());
		float min = yAxis.getAxisMinimum(mData.getYMin());
		float range = max - min > 0f ? max - min : 1f;

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.argb(webAlpha, 122, 122, 122));
		paint.setStrokeWidth(dp(webLineWidth));
		for (int k = 0; k < count; k++) {
			canvas.drawLine(cx, cy, px(cx, radius, k, count), py(cy, radius, k, count), paint);
		}
		paint.setStrokeWidth(dp(webLineWidthInner));
		// Only the rings come from the y axis. Its labels are not drawn, though MPAndroidChart
		// writes them beside the web by default.
		int rings = Math.max(1, yAxis.getLabelCount() - 1);
		for (int ring = 1; ring <= rings; ring++) {
			canvas.drawPath(polygon(cx, cy, radius * ring / rings, count, null, min, range), paint);
		}
		if (getXAxis().isEnabled() && getXAxis().isDrawLabelsEnabled()) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(getXAxis().getTextColor());
			paint.setTextSize(dp(getXAxis().getTextSize()));
			paint.setTextAlign(Paint.Align.CENTER);
			for (int k = 0; k < mData.getXValCount(); k++) {
				float lr = radius + paint.getTextSize();
				canvas.drawText(mData.getXVals().get(k), px(cx, lr, k, count), py(cy, lr, k, count) + paint.getTextSize() / 3f, paint);
			}
		}
		for (int j = 0; j < mData.getDataSets().size(); j++) {
			IRadarDataSet set = mData.getDataSets().get(j);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(dp(set.getLineWidth()));
			paint.setColor(set.getColor(0));
			canvas.drawPath(polygon(cx, cy, radius, count, set, min, range), paint);
			for (int k = 0; k < set.getEntryCount(); k++) {
				float vr = radius * (set.getEntryForIndex(k).getVal() - min) / range;
				drawValue(canvas, set, j, set.getEntryForIndex(k), px(cx, vr, k, count), py(cy, vr, k, count));
			}
		}
	}

	/** A closed outline: a ring of the given radius when set is null, else the set's values. */
	private Path polygon(float cx, float cy, float radius, int count, IRadarDataSet set, float min, float range) {
		Path path = new Path();
		int points = set == null ? count : set.getEntryCount();
		for (int k = 0; k < points; k++) {
			float pr = set == null ? radius : radius * (set.getEntryForIndex(k).getVal() - min) / range;
			if (k == 0) {
				path.moveTo(px(cx, pr, k, count), py(cy, pr, k, count));
			} else {
				path.lineTo(px(cx, pr, k, count), py(cy, pr, k, count));
			}
		}
		path.close();
		return path;
	}

	private static float px(float cx, float radius, int k, int count) {
		return cx + radius * (float) Math.cos(Math.toRadians(270.0 + 360.0 * k / count));
	}

	private static float py(float cy, float radius, int k, int count) {
		return cy + radius * (float) Math.sin(Math.toRadians(270.0 + 360.0 * k / count));
	}
}
