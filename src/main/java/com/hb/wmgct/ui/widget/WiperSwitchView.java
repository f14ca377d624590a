/*
 * Draws an on/off switch from three bitmaps: an on background, an off background and a slider. The
 * view handles its own touches. A drag moves currentX, and onDraw places the slider from it,
 * clamped to the on bitmap's width. A release decides checked from which half of the on bitmap the
 * finger lifted over, then notifies the listener. Measuring falls back to the on bitmap's size,
 * while the background is stretched to the actual view size.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hb.wmgct.R;

/**
 * 自绘开关按钮
 */
public class WiperSwitchView extends View implements View.OnTouchListener {

	private Bitmap slider;
	private Bitmap backgroundOn;
	private Bitmap backgroundOff;
	private int viewWidth;
	private int viewHeight;
	private float downX,currentX;
	private boolean sliding = false;
	private boolean checked = false;
	/**
	 * Only controls whether the slider follows the finger; a release still sets checked when this
	 * is false.
	 */
	private boolean slipEnabled = true;
	private OnWiperChangedListener changeListener;

	public WiperSwitchView(Context context) {
		this(context, null);
	}
	public WiperSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	/**
	 * 初始化自定义开关按钮
	 */
	public void init() {
		backgroundOn = BitmapFactory.decodeResource(getResources(), R.drawable.switch_on);
		backgroundOff = BitmapFactory.decodeResource(getResources(), R.drawable.switch_off);
		slider = BitmapFactory.decodeResource(getResources(), R.drawable.switch_slider);
		this.setOnTouchListener(this);
	}
	/**
	 * 判断当前状态
	 * @return  当前开关状态
	 */
	public boolean isChecked() {
		return checked;
	}
	/**
	 * 测量控件的高度
	 * @param measureSpec  测量规则
	 * @return  控件高度
	 */
	public int measureHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// EXACTLY keeps the given size. AT_MOST caps the bitmap height by the limit, so a 60 px
		// bitmap under a 40 px limit yields 40. UNSPECIFIED uses the bitmap height.
		if (mode == MeasureSpec.EXACTLY) {
			//如果高度规则确定测量得到的高度适中赋值
		} else {
			int temp = backgroundOn.getHeight();
			if (mode == MeasureSpec.AT_MOST) {
				size =Math.min(temp, size);
			} else {
				//默认测量的模式控件的高度适中赋值
				size = temp;
			}
		}
		return size;
	}
	/**
	 * 测量控件的宽度
	 * @param sizeSpec  测量规则
	 * @return  控件宽度
	 */
	public int measureWidth(int sizeSpec) {
		int mode = MeasureSpec.getMode(sizeSpec);
		int size = MeasureSpec.getSize(sizeSpec);
		if (mode == MeasureSpec.EXACTLY) {
			//如果宽度测量得到的宽度适中赋值
		} else {
			// Same rules as the height, using the on bitmap's width.
			int temp = backgroundOn.getWidth();
			if (mode == MeasureSpec.AT_MOST) {
				size = Math.min(temp, size);
			} else {
				//默认测量的模式控件的宽度适中赋值
				size = temp;
			}
		}
		return size;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Used as the destination rectangle, so either background stretches to the full view size.
		Rect srcRect=new Rect(0, 0, viewWidth, viewHeight);
		Paint pain=new Paint();
		// The background follows currentX: with an on bitmap 100 px wide, 49 shows off and 50
		// shows on.
		if (currentX<(backgroundOn.getWidth()/2)) {
			canvas.drawBitmap(backgroundOff, null, srcRect, pain);
		} else {
			canvas.drawBitmap(backgroundOn, null, srcRect, pain);
		}

		float left_slide=0;
		if (sliding) {
			if (currentX >=backgroundOn.getWidth()) { 
				left_slide=backgroundOn.getWidth()-slider.getWidth()/2;
			}else {//拖动设定限制条件
				// Centres the slider under the finger. With a 100 px background and a 40 px
				// slider, x = 90 gives 70, which the clamp below cuts to 60.
				left_slide=currentX-slider.getWidth()/2;
			}

		} else {
			// At rest the slider sits at the right end when checked, otherwise at 0.
			if (checked) { 
				left_slide=backgroundOn.getWidth()-slider.getWidth();
			}

		}
		//确定滑动按钮的范围(0 - (bg.width-slide.width))
		if (left_slide<0) { 
			left_slide=0;
		} else if (left_slide>backgroundOn.getWidth()-slider.getWidth()) { 
			left_slide = backgroundOn.getWidth() - slider.getWidth();
		}
		//绘制控件
		canvas.drawBitmap(slider, left_slide, 0, pain);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Stored only for stretching the backgrounds in onDraw.
		viewWidth = w;
		viewHeight = h;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Presses outside the off bitmap's bounds are left unhandled.
			if (event.getX()>backgroundOff.getWidth()||event.getY()>backgroundOff.getHeight()) {
				return false;
			}
			if (slipEnabled) { //设置是否让开关可用
				sliding = true;
			} else {
				sliding = false;
			}
			downX = event.getX();
			currentX=downX;
			break;

		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			sliding = false;
			// The finger position decides, not the slider. With a 100 px background, lifting at x
			// = 50 checks the switch. The listener is called on every release, even when checked
			// does not change.
			if (event.getX()>=backgroundOn.getWidth()/2) { 
				checked = true;
				currentX = backgroundOn.getWidth() - slider.getWidth();
			} else {
				checked = false;
				currentX = 0;
			}
			if (changeListener!=null) { //设置开关监听
				changeListener.OnChanged(this, checked);
			}
			break;
		}

		//刷新控件
		invalidate();
		return true;
	}
	/**
	 * 强制设置开关的状态
	 * @param checked  开关状态
	 */
	public void setChecked(boolean checked) {
		if (checked) { 
			// Setting currentX to the full off width puts it past the midpoint, so the on
			// background is drawn. This neither notifies the listener nor calls invalidate.
			currentX = backgroundOff.getWidth();
		} else {
			currentX = 0;
		}
		this.checked = checked;
	}
	/**
	 * 设置开关控件是否可用
	 * @param slipEnabled  
	 */
	public void setEnableSlip(boolean slipEnabled) {
		this.slipEnabled = slipEnabled;
	}
	/**
	 * 设置开关控件背景图片
	 */
	public void setImage(int resOnId,int resOffId,int resBtnId) {
		backgroundOn = BitmapFactory.decodeResource(getResources(), resOnId);
		backgroundOff = BitmapFactory.decodeResource(getResources(), resOffId);
		slider = BitmapFactory.decodeResource(getResources(), resBtnId);
		invalidate();
		// Re-registers the view as its own touch listener along with the new bitmaps.
		this.setOnTouchListener(this);
	}
	/**
	 * 设置开关改变时监听
	 * @param listener
	 */
	public void setOnChangedListener(OnWiperChangedListener listener) {
		// Holds a single listener and replaces any previous one. Null is accepted, since the
		// release handler checks for it.
		changeListener = listener;
	}
}
