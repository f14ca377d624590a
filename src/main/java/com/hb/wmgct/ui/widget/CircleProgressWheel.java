/*
 * Ring-shaped progress view that draws a rim, a progress arc and a filled centre with multi-line
 * text. progress is in degrees: in determinate mode the arc sweeps that far clockwise from the
 * top. In spinning mode a fixed-length arc starts at progress, and the Handler advances it and
 * reposts itself to animate. onSizeChanged fits a square into the view and rebuilds the paints,
 * and spin, stopSpinning, setProgress and incrementProgress steer the loop through the spinning
 * flag.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.hb.wmgct.R;

/**
 * 
 * 环形进度条
 *
 */
public class CircleProgressWheel extends View {

	int spinSpeed = 2;// 转动速度
	/**
	 * Defaults: updateBounds recomputes outerRadius and circleRadius, while barLength and textSize
	 * can come from XML.
	 */
	private int viewHeight = 0, viewWidth = 0, outerRadius = 100,
			circleRadius = 80, barLength = 60, textSize = 20;
	/**
	 * Effective padding for the square ring, recomputed from the view's own padding on every size
	 * change.
	 */
	private int paddingBottom = 5, paddingLeft = 5, paddingRight = 5, paddingTop = 5;
	private int barWidth = 20, rimWidth = 20;

	/**
	 * True while the Handler loop reposts itself; clearing it ends the loop after the next
	 * message.
	 */
	boolean spinning = false;
	/**
	 * Arc angle in degrees; 360 is a full ring.
	 */
	int progress = 0;
	int delayMillis = 0;

	private int barColor = 0xAA000000;
	private int circleColor = 0x00000000;
	private int rimColor = 0xAADDDDDD;
	private int textColor = 0xFF000000;
	private String text = "";

	private String[] textLines = new String[0];

	private Paint barPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint textPaint = new Paint();

	private RectF outerRect = new RectF();
	private RectF innerRect = new RectF();

	/**
	 * 重新绘制
	 */
	Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			invalidate();
			if (spinning) {//正在转动
				// Advances 4 degrees per tick and wraps to 0 once past 360; with delayMillis 0
				// each tick is queued without delay.
				progress += 4;
				if (progress > 360) {
					progress = 0;
				}
				updateHandler.sendEmptyMessageDelayed(0, delayMillis);
			}
		}
	};

	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 */
	public CircleProgressWheel(Context context, AttributeSet attrs) {
		// Paints are built in onSizeChanged, so colours and widths read here apply from the
		// first size change.
		super(context, attrs);

		//初始化属性
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.ProgressWheel);

		initAttributes(attributes);
	}

	// 按照指定的属性初始化画笔
	private void initPaints() {
		
		//进度部分画笔
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Style.STROKE);
		barPaint.setStrokeWidth(barWidth);
		
		//未完成画笔
		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		//圆圈画笔
		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Style.FILL);

		textPaint.setColor(textColor);
		textPaint.setStyle(Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
	}

	/**
	 * 初始化默认属性
	 * 
	 * @param attributes
	 *            属性
	 */
	private void initAttributes(TypedArray attributes) {

		// Each value keeps its field default when the attribute is absent; dimensions are
		// converted to pixels and truncated to int.
		barWidth = (int) attributes.getDimension(
				R.styleable.ProgressWheel_barWidth, barWidth);
		rimWidth = (int) attributes.getDimension(
				R.styleable.ProgressWheel_rimWidth, rimWidth);

		spinSpeed = (int) attributes.getDimension(
				R.styleable.ProgressWheel_spinSpeed, spinSpeed);

		delayMillis = attributes.getInteger(
				R.styleable.ProgressWheel_delayMillis, delayMillis);
		// Negative delays are clamped to 0.
		if (delayMillis < 0) {
			delayMillis = 0;
		}

		barColor = attributes.getColor(R.styleable.ProgressWheel_barColor,
				barColor);

		barLength = (int) attributes.getDimension(
				R.styleable.ProgressWheel_barLength, barLength);

		textSize = (int) attributes.getDimension(
				R.styleable.ProgressWheel_textSize, textSize);

		textColor = (attributes.getColor(R.styleable.ProgressWheel_textColor,
				textColor));

		if (attributes.hasValue(R.styleable.ProgressWheel_text)) {
			setText(attributes.getString(R.styleable.ProgressWheel_text));
		}

		rimColor = attributes.getColor(R.styleable.ProgressWheel_rimColor,
				rimColor);

		circleColor = attributes.getColor(R.styleable.ProgressWheel_circleColor,
				circleColor);

		// Recycle
		attributes.recycle();
	}

	/**
	 * 根据控件的宽高来计算进度条的坐标
	 */
	private void updateBounds() {
		// Half the surplus goes on each side: a 200 x 120 view gives a 120 square and adds 40 to
		// left and right padding.
		final int minValue = Math.min(viewWidth, viewHeight);

		final int xOffset = viewWidth - minValue;
		final int yOffset = viewHeight - minValue;

		// The offset is added to the view's own padding.
		paddingTop = super.getPaddingTop() + (yOffset / 2);
		// The super getters are used because the overrides below return these fields, which would
		// add the offset again on each size change.
		paddingBottom = super.getPaddingBottom() + (yOffset / 2);
		paddingLeft = super.getPaddingLeft() + (xOffset / 2);
		paddingRight = super.getPaddingRight() + (xOffset / 2);

		// Uses the actual size of the view.
		int width = viewWidth;
		int height = viewHeight;

		outerRect = new RectF(paddingLeft, paddingTop, width - paddingRight,
				height - paddingBottom);
		// Inset by barWidth so the stroke, which is centred on the arc path, stays inside
		// outerRect.
		innerRect = new RectF(paddingLeft + barWidth, paddingTop + barWidth,
				width - paddingRight - barWidth, height - paddingBottom
						- barWidth);

		// Width 120 with padding 5 and bar 20 gives an outer radius of 47 and a circle radius of
		// 28.
		outerRadius = (width - paddingRight - barWidth) / 2;
		circleRadius = outerRadius - barWidth + 1;
	}

	//getter、setter方法
	
	public int getBarColor() {
		return barColor;
	}

	public int getBarLength() {
		return barLength;
	}

	public int getBarWidth() {
		return barWidth;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public int getCircleRadius() {
		return circleRadius;
	}

	public int getDelayMillis() {
		return delayMillis;
	}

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

	public int getRimWidth() {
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

	//自增（独立进度）
	public void incrementProgress() {
		// Clearing spinning lets a pending spin message end the loop, and the message sent here
		// only redraws. Each call adds one degree and shows it as a percentage, so going from 89
		// to 90 reads 25%.
		spinning = false;
		progress += 1;
		float current = progress / 360.0F * 100.0F; //百分比
		setText(Math.round(current) + "%");
		updateHandler.sendEmptyMessage(0);
	}

	/**
	 * 绘制
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Angles start at 3 o'clock, so -90 is the top.
		canvas.drawArc(innerRect, 360, 360, false, rimPaint);
		if (spinning) {
			// Spinning: an arc of barLength degrees whose start follows progress.
			canvas.drawArc(innerRect, progress - 90, barLength, false, barPaint);
		} else {
			canvas.drawArc(innerRect, -90, progress, false, barPaint);
		}
		// The centre fill is placed from the rim width and padding.
		canvas.drawCircle(innerRect.width() / 2 + rimWidth + this.paddingLeft,
				innerRect.height() / 2 + rimWidth + this.paddingTop,
				circleRadius, circlePaint);
		int count = 1;
		for (String item : textLines) {
			// A single line gets its baseline at height/2 + textSize/2, so h/2 + 10 at size 20.
			float measureTextWidth = textPaint.measureText(item) / 2;
			// Lines are stacked around the vertical centre. Two lines at size 20 get baselines at
			// h/2 and h/2 + 20.
			canvas.drawText(item, (this.getWidth() / 2 - measureTextWidth),
					this.getHeight() / 2 + (textSize * count - textSize / 2)
							- (((textLines.length - 1) * (textSize / 2))),
					textPaint);
			count++;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		viewWidth = w;
		viewHeight = h;

		updateBounds();
		// initPaints also runs here, so the text size setter takes effect on the
		// next size change.
		initPaints();
		invalidate();
	}

	/**
	 * Resets progress and text only; the spinning flag is left as it is.
	 */
	public void resetCount() {
		progress = 0;
		setText("0%");
		invalidate();
	}

	public void setBarColor(int barColor) {
		this.barColor = barColor;
		initPaints();
		invalidate();
	}

	/**
	 * setBarLength, setCircleRadius, setDelayMillis and setSpinSpeed only store the value and
	 * request no redraw; updateBounds overwrites circleRadius on the next size change.
	 */
	public void setBarLength(int barLength) {
		this.barLength = barLength;
	}

	/**
	 * The stroke width applies at once, but innerRect stays inset by the old barWidth until the
	 * next size change.
	 */
	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
		initPaints();
		invalidate();
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
		initPaints();
		invalidate();
	}

	public void setCircleRadius(int circleRadius) {
		this.circleRadius = circleRadius;
	}

	public void setDelayMillis(int delayMillis) {
		this.delayMillis = delayMillis;
	}
	
	/**
	 * These setters move the centre circle at the next draw, but the arcs' rects are not rebuilt,
	 * and updateBounds overwrites the values on the next size change.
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

	//设置进度
	public void setProgress(int i) {
		// Switches to determinate mode; i is in degrees and is not clamped, so 180 draws a half
		// ring.
		spinning = false;
		this.progress = i;
		updateHandler.sendEmptyMessage(0);
	}

	public void setRimColor(int rimColor) {
		this.rimColor = rimColor;
		initPaints();
		invalidate();
	}

	/**
	 * No redraw is requested here.
	 */
	public void setRimShader(Shader shader) {
		this.rimPaint.setShader(shader);
	}

	public void setRimWidth(int rimWidth) {
		this.rimWidth = rimWidth;
		initPaints();
		invalidate();
	}

	public void setSpinSpeed(int spinSpeed) {
		this.spinSpeed = spinSpeed;
	}

	public void setText(String text) {
		this.text = text;//换行使用：\n
		// Splits on newlines into the lines onDraw stacks; a null text throws here.
		this.textLines = this.text.split("\n");
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		initPaints();
		invalidate();
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	//恢复进度转动的动画
	public void spin() {
		this.spinning = true;
		// Any pending message is dropped first, so only one self-reposting chain runs.
		updateHandler.removeMessages(0);
		updateHandler.sendEmptyMessage(0);
	}

	//停止进度转动的动画
	public void stopSpinning() {
		this.spinning = false;
		this.progress = 0;
		// Ends the chain, resets progress and redraws.
		updateHandler.removeMessages(0);
		invalidate();
	}
}
