/*
 * Stand-in for MPAndroidChart's Chart (chart renderer): a plain View that holds its data, legend, x axis and marker
 * settings and draws its data statically (no animation, no touch gestures, no highlighting, no legend). With no data
 * it shows the no-data text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing.EasingOption;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

	protected T mData;
	/**
	 * This is empty by default, so a chart with no data shows nothing until text is set;
	 * MPAndroidChart has a default no-data message.
	 */
	private String noDataText = "";
	private String noDataTextDescription = "";
	private String description = "";
	private boolean touchEnabled = true;
	private final Legend legend = new Legend();
	private final XAxis xAxis = new XAxis();
	private MarkerView markerView;
	protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Chart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setData(T data) {
		mData = data;
		invalidate();
	}

	public T getData() {
		return mData;
	}

	public void setNoDataText(String text) {
		noDataText = text;
	}

	public void setNoDataTextDescription(String text) {
		noDataTextDescription = text;
	}

	public void setDescription(String desc) {
		// Held only: the description is never drawn, while MPAndroidChart paints it in a corner of
		// the chart.
		description = desc;
	}

	public String getDescription() {
		return description;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public Legend getLegend() {
		return legend;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public void setMarkerView(MarkerView v) {
		markerView = v;
	}

	public MarkerView getMarkerView() {
		return markerView;
	}

	/** Not animated: the chart is simply redrawn in its final state. */
	public void animateXY(int durationMillisX, int durationMillisY) {
		invalidate();
	}

	public void animateXY(int durationMillisX, int durationMillisY, EasingOption easingX, EasingOption easingY) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		viewPortHandler.setChartDimens(getWidth(), getHeight(), dp(16f));
		if (mData == null || mData.getEntryCount() == 0) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.GRAY);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(dp(12f));
			canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
			canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(16f), paint);
			return;
		}
		drawData(canvas);
	}

	protected abstract void drawData(Canvas canvas);

	protected float dp(float value) {
		return value * getResources().getDisplayMetrics().density;
	}

	/** Draws the entry's label centred at (x, y) when its set draws values: the set's formatter, else one decimal. */
	protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float x, float y) {
		if (!set.isDrawValuesEnabled()) {
			return;
		}
		String text = set.getValueFormatter() != null
				? set.getValueFormatter().getFormattedValue(e.getVal(), e, dataSetIndex, viewPortHandler)
				: Utils.formatNumber(e.getVal(), 1, true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(set.getValueTextColor());
		paint.setTextSize(dp(set.getValueTextSize()));
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, x, y, paint);
	}
}
