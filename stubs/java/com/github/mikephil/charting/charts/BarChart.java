/* Stand-in for MPAndroidChart's BarChart (chart renderer): draws each x index as a group of bars, one per data set, with optional value labels. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

	private boolean drawBarShadow = false;
	private boolean drawValueAboveBar = true;

	public BarChart(Context context) {
		super(context);
	}

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawBarShadow(boolean enabled) {
		drawBarShadow = enabled;
	}

	public void setDrawValueAboveBar(boolean enabled) {
		drawValueAboveBar = enabled;
	}

	@Override
	protected void drawData(Canvas canvas) {
		drawAxes(canvas);
		RectF r = viewPortHandler.getContentRect();
		int setCount = mData.getDataSets().size();
		float barWidth = slotWidth() * 0.8f / setCount;
		float base = Math.min(r.bottom, Math.max(r.top, yPos(0f)));
		for (int j = 0; j < setCount; j++) {
			IBarDataSet set = mData.getDataSets().get(j);
			for (int i = 0; i < set.getEntryCount(); i++) {
				BarEntry e = set.getEntryForIndex(i);
				float left = r.left + e.getXIndex() * slotWidth() + slotWidth() * 0.1f + j * barWidth;
				float top = yPos(e.getVal());
				if (drawBarShadow) {
					paint.setStyle(Paint.Style.FILL);
					// The shadow here is always a fixed translucent black, whereas MPAndroidChart
					// paints it in the data set's own bar shadow colour.
					paint.setColor(0x22000000);
					canvas.drawRect(left, r.top, left + barWidth, r.bottom, paint);
				}
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(set.getColor(i));
				canvas.drawRect(left, Math.min(top, base), left + barWidth, Math.max(top, base), paint);
				if (valuesVisible()) {
					float y = drawValueAboveBar ? top - dp(4f) : top + dp(set.getValueTextSize());
					drawValue(canvas, set, j, e, left + barWidth / 2f, y);
				}
			}
		}
	}
}
