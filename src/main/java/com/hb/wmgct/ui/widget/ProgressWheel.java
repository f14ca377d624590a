/*
 * Draws a circular progress indicator as a full rim circle, a bar arc, a filled inner circle and
 * centered multi-line text. The constructor reads styled attributes into fields, and each size
 * change recomputes the drawing bounds from the view size and padding, then rebuilds the paints
 * from the fields. The progress field serves two modes: while spinning it is the start angle of a
 * fixed-length arc, otherwise it is the sweep drawn from the top. Spinning and progress updates
 * post message 0 to a handler built with this view, and stopSpinning removes pending ones.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.hb.wmgct.R;

/**
 * An indeterminate progress wheel in same style with {@link android.widget.ProgressBar}<br>
 * Unlike the {@link android.widget.ProgressBar}, this can be stop or restart while disposed.
 * 
 */
public class ProgressWheel extends View {
	private int viewHeight = 0;
	private int viewWidth = 0;

	// Sizing variables
	private float outerRadius = 100f;
	private float circleRadius = 80f;
	private int barLength = 60;

	private float barWidth = 20;
	private float rimWidth = 20;

	// Padding
	private int paddingTop = 5;
	private int paddingBottom = 5;
	private int paddingLeft = 5;
	private int paddingRight = 5;
	
	// Colors
	private int barColor = 0xAA000000;
	private int circleColor = 0x00000000;
	private int rimColor = 0xAADDDDDD;
	private int textColor = 0xFF000000;
	
	// Paints
	private Paint barPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint textPaint = new Paint();

	// Rectangles
	private RectF outerBounds = new RectF();
	private RectF barBounds = new RectF();
	private RectF rimBounds = new RectF();

	// Animation
	int spinSpeed = 2;
	// The number of milliseconds to wait inbetween each draw
	int delayMillis = 0;
	Handler handler = new ProgressWheelHandler(this);
	//The incremental progress
	int progress = 0;
	// If the progress wheel is spinning
	boolean spinning = false;
	
	// Other
	private String text = "";
	private String[] textLines = new String[0];

	private int textSize = 20;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		applyAttributes(a);
	}
	
	/**
	 * Init paints after we have loaded the RimShader as well as all other
	 * variables
	 */
	private void initPaints() {
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);

		textPaint.setColor(textColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
	}

	/**
	 * Read the styled XML attributes into the fields
	 */
	private void applyAttributes(TypedArray a) {
		// Each value is read by its index in the styled array and falls back to the field's
		// current value when the attribute is unset.
		barWidth = a.getDimension(10, barWidth);
		rimWidth = a.getDimension(5, rimWidth);

		spinSpeed = (int) a.getDimension(6, spinSpeed);
		delayMillis = a.getInteger(7, delayMillis);
		// Negative delays are clamped to zero.
		if (delayMillis < 0) {
			delayMillis = 0;
		}

		barColor = a.getColor(3, barColor);
		barLength = (int) a.getDimension(11, barLength);
		
		textSize = (int) a.getDimension(2, textSize);
		textColor = a.getColor(1, textColor);
		if (a.hasValue(0)) {
			setText(a.getString(0));
		}

		rimColor = a.getColor(4, rimColor);

		circleColor = a.getColor(8, circleColor);

		// Recycling must come last, because the array may not be read afterwards.
		a.recycle();
	}

	/**
	 * Centers a square drawing area in the view. For example, with width 300 and height 200, the
	 * smaller side is 200, so xOff is 100 and left and right padding each gain 50. An odd offset
	 * loses a pixel to integer division.
	 */
	private void updateLayoutBounds() {
		int minValue = Math.min(viewWidth, viewHeight);
		int xOff = viewWidth - minValue;
		int yOff = viewHeight - minValue;
		// Reads the superclass padding because this class overrides the getters; reading its own
		// values would add the offsets again on every size change.
		this.paddingTop = super.getPaddingTop() + (yOff / 2);
		this.paddingBottom = super.getPaddingBottom() + (yOff / 2);
		this.paddingLeft = super.getPaddingLeft() + (xOff / 2);
		this.paddingRight = super.getPaddingRight() + (xOff / 2);

		outerBounds = new RectF(paddingLeft, paddingTop, viewWidth - paddingRight, viewHeight
				- paddingBottom);
		rimBounds = new RectF(paddingLeft, paddingTop, viewWidth - paddingRight, viewHeight
				- paddingBottom);
		// With the default widths of 20 and 20, the bar's center line sits 20 px inside the rim's,
		// so the bar's outer edge meets the rim's inner edge.
		float minus = barWidth / 2f + rimWidth / 2f;
		barBounds = new RectF(paddingLeft + minus, paddingTop + minus, viewWidth - paddingRight - minus,
				viewHeight - paddingBottom - minus);
		outerRadius = (viewWidth - paddingRight - barWidth) / 2;
		circleRadius = outerRadius - barWidth + 1;
	}

	public int getBarColor() {
		return barColor;
	}

	public int getBarLength() {
		return barLength;
	}

	public float getBarWidth() {
		return barWidth;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public float getCircleRadius() {
		return circleRadius;
	}

	public int getDelayMillis() {
		return delayMillis;
	}

	/**
	 * Returns the padding that includes the centering offset set in updateLayoutBounds, not the
	 * padding set on the view.
	 */
	@Override
	public int getPaddingBottom() {
		return paddingBottom;
	}

	@Override
	public int getPaddingLeft() {
		return paddingLeft;
	}

	@Override
	public int getPaddingRight() {
		return paddingRight;
	}

	@Override
	public int getPaddingTop() {
		return paddingTop;
	}

	public int getRimColor() {
		return rimColor;
	}

	public Shader getRimShader() {
		return rimPaint.getShader();
	}

	public float getRimWidth() {
		return rimWidth;
	}

	public int getSpinSpeed() {
		return spinSpeed;
	}

	public int getTextColor() {
		return textColor;
	}
	public int getTextSize() {
		return textSize;
	}

	/**
	 * Increment the progress by 1 (of 360)
	 */
	public void incrementProgress() {
		// Switches to determinate mode and labels progress as a share of 360. For example, 90
		// becomes "25%". Progress has no upper bound, so values above 360 show more than 100%.
		spinning = false;
		progress++;
		this.setText(Math.round(((float) progress / 360.0f) * 100) + "%");
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawArc(rimBounds, 360, 360, false, rimPaint);
		if (spinning) {
			// Canvas angles put -90 at the top, so progress 0 starts the fixed-length arc at 12
			// o'clock, and each step moves it one degree clockwise.
			canvas.drawArc(barBounds, progress - 90, barLength, false, barPaint);
		} else {
			// Sweeps progress degrees clockwise from the top.
			canvas.drawArc(barBounds, -90, progress, false, barPaint);
		}
		canvas.drawCircle(barBounds.width() / 2f + rimWidth + paddingLeft, barBounds.height() / 2f + rimWidth
				+ paddingTop, circleRadius, circlePaint);
		int index=1;
		for (String lineText: textLines) {
			float textWidth = textPaint.measureText(lineText) / 2f;
			// Each line is centered horizontally. Baselines step by textSize/2: with textSize 20,
			// height 200 and two lines, they fall at 100 and 110.
			canvas.drawText(lineText, getWidth() / 2 - textWidth, getHeight() / 2 + textSize * index / 2 - (textLines.length - 1) * (textSize / 2), textPaint);
			index++;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewWidth = w;
		this.viewHeight = h;
		// Bounds must come first, and the paints are rebuilt here so that setter changes made
		// before a resize take effect.
		updateLayoutBounds();
		initPaints();
		invalidate();
	}

	/**
	 * Leaves the spinning flag unchanged.
	 */
	public void resetCount() {
		progress = 0;
		setText("0%");
		invalidate();
	}

	/**
	 * Color, width, radius and size setters only store the value. Paints and bounds pick them up
	 * on the next size change.
	 */
	public void setBarColor(int barColor) {
		this.barColor = barColor;
	}

	public void setBarLength(int barLength) {
		this.barLength = barLength;
	}

	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}

	public void setCircleRadius(int circleRadius) {
		this.circleRadius = circleRadius;
	}

	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}

	/**
	 * These values are overwritten by the next updateLayoutBounds.
	 */
	public void setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	public void setPaddingLeft(int paddingLeft) {
		this.paddingLeft = paddingLeft;
	}

	public void setPaddingRight(int paddingRight) {
		this.paddingRight = paddingRight;
	}

	public void setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
	}
	/**
	 * Unlike incrementProgress, this does not update the text.
	 */
	public void setProgress(int i) {
		this.spinning = false;
		this.progress = i;
		handler.sendEmptyMessage(0);
	}

	public void setRimColor(int rimColor) {
		this.rimColor = rimColor;
	}

	/**
	 * Goes straight to the rim paint, so it applies on the next draw, unlike setRimColor.
	 */
	public void setRimShader(Shader shader) {
		this.rimPaint.setShader(shader);
	}

	public void setRimWidth(float rimWidth) {
		this.rimWidth = rimWidth;
	}

	public void setSpinSpeed(int spinSpeed) {
		this.spinSpeed = spinSpeed;
	}

	public void setText(String text) {
		this.text = text;
		// A null argument throws NullPointerException. String.split drops trailing empty strings,
		// so "a\n" yields one line.
		this.textLines = this.text.split("\n");
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
	
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void spin() {
		spinning = true;
		handler.sendEmptyMessage(0);
	}
	/**
	 * Stop spinning the progress wheel and reset the progress.
	 */
	public void stopSpinning() {
		spinning = false;
		progress = 0;
		// Does not invalidate, so the last drawn frame stays until something redraws the view.
		handler.removeMessages(0);
	}
}
