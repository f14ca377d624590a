/* Stand-in for MPAndroidChart's PieChart (chart renderer): draws the data set's entries as slices sized by value, with an optional hole and centre text. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends PieRadarChartBase<PieData> {

	private float holeRadius = 50f;
	private float transparentCircleRadius = 55f;
	private boolean drawHole = true;
	private boolean drawCenterText = true;
	private boolean usePercentValues = false;
	private String centerText = "";

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Percent of the pie radius. */
	public void setHoleRadius(float percent) {
		holeRadius = percent;
	}

	public void setTransparentCircleRadius(float percent) {
		// Held only: no translucent ring is drawn around the hole, unlike MPAndroidChart.
		transparentCircleRadius = percent;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		drawHole = enabled;
	}

	public void setDrawCenterText(boolean enabled) {
		drawCenterText = enabled;
	}

	public void setUsePercentValues(boolean enabled) {
		// Ignored: no value or x label text is drawn on the slices, while MPAndroidChart draws
		// both by default.
		usePercentValues = enabled;
	}

	public void setCenterText(String text) {
		centerText = text;
	}

	@Override
	protected void drawData(Canvas canvas) {
		RectF r = viewPortHandler.getContentRect();
		float radius = Math.min(r.width(), r.height()) / 2f;
		RectF oval = new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
		PieDataSet set = mData.getDataSets().get(0);
		float total = 0f;
		for (int i = 0; i < set.getEntryCount(); i++) {
			total += set.getEntryForIndex(i).getVal();
		}
		float angle = 270f;
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
			float sweep = set.getEntryForIndex(i).getVal() / total * 360f;
			paint.setColor(set.getColor(i));
			canvas.drawArc(oval, angle, Math.max(0f, sweep - set.getSliceSpace()), true, paint);
			angle += sweep;
		}
		if (drawHole) {
			paint.setColor(Color.WHITE);
			canvas.drawCircle(r.centerX(), r.centerY(), radius * holeRadius / 100f, paint);
		}
		if (drawCenterText && centerText != null) {
			paint.setColor(Color.BLACK);
			paint.setTextSize(dp(12f));
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(centerText, r.centerX(), r.centerY(), paint);
		}
	}
}
