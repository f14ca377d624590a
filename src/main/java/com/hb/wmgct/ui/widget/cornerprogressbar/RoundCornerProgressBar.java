/*
 * Each onDraw paints two rounded rectangles inside the padding: the full track first, then the
 * fill over it. setProgress clamps the value and calls invalidate, so only the next draw shows it.
 */
package com.hb.wmgct.ui.widget.cornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat progress bar with round ends. Progress runs from 0 to 100; the filled part is drawn over
 * a grey track.
 */
public class RoundCornerProgressBar extends View {

	private static final float MAX = 100f;

	private float progress = 0f;
	private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public RoundCornerProgressBar(Context context) {
		super(context);
		init();
	}

	public RoundCornerProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		backgroundPaint.setColor(Color.parseColor("#E5E5E5"));
		progressPaint.setColor(Color.parseColor("#FF8A00"));
	}

	/**
	 * Values outside 0..100 are clamped.
	 */
	public void setProgress(float progress) {
		if (progress < 0) {
			progress = 0;
		} else if (progress > MAX) {
			progress = MAX;
		}
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Padding as large as the view leaves no room, and nothing is drawn.
		if (width <= 0 || height <= 0) {
			return;
		}
		// Half the height as corner radius turns both ends into half circles.
		float radius = height / 2;
		rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
		canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
		// With a 200 px track and progress 25, filled is 200 * 25 / 100 = 50 px.
		float filled = width * progress / MAX;
		// At progress 0 only the grey track shows. With height 20 and width 200, progress 1 gives
		// filled 2, yet the fill is drawn 20 px wide.
		if (filled > 0) {
			// A fill narrower than the bar height is still drawn as a full round end.
			rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + Math.max(filled, height), getPaddingTop() + height);
			canvas.drawRoundRect(rect, radius, radius, progressPaint);
		}
	}
}
