/* Stand-in for MPAndroidChart's LineChart (chart renderer): draws each data set as straight segments through its points, with circles and optional value labels. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawData(Canvas canvas) {
		drawAxes(canvas);
		RectF r = viewPortHandler.getContentRect();
		for (int j = 0; j < mData.getDataSets().size(); j++) {
			LineDataSet set = mData.getDataSets().get(j);
			Path path = new Path();
			for (int i = 0; i < set.getEntryCount(); i++) {
				Entry e = set.getEntryForIndex(i);
				// Points sit mid-slot; MPAndroidChart puts the first and last x index on the
				// content edges.
				float x = r.left + (e.getXIndex() + 0.5f) * slotWidth();
				if (i == 0) {
					path.moveTo(x, yPos(e.getVal()));
				} else {
					path.lineTo(x, yPos(e.getVal()));
				}
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(dp(set.getLineWidth()));
			// The whole line takes colour 0; MPAndroidChart colours each segment when a set has
			// several colours.
			paint.setColor(set.getColor(0));
			canvas.drawPath(path, paint);
			for (int i = 0; i < set.getEntryCount(); i++) {
				Entry e = set.getEntryForIndex(i);
				float x = r.left + (e.getXIndex() + 0.5f) * slotWidth();
				float y = yPos(e.getVal());
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(set.getCircleColor());
				canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
				if (set.isDrawCircleHoleEnabled()) {
					paint.setColor(Color.WHITE);
					canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
				}
				if (valuesVisible()) {
					drawValue(canvas, set, j, e, x, y - dp(set.getCircleRadius() + 3f));
				}
			}
		}
	}
}
