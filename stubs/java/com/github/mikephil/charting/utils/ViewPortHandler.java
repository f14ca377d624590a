/* Stand-in for MPAndroidChart's ViewPortHandler (chart renderer): the area of a chart view that its data is drawn in. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

	private final RectF contentRect = new RectF();

	/** The content area is the view less an equal margin on every side. */
	public void setChartDimens(float width, float height, float offset) {
		contentRect.set(offset, offset, Math.max(offset, width - offset), Math.max(offset, height - offset));
	}

	public RectF getContentRect() {
		return contentRect;
	}
}
