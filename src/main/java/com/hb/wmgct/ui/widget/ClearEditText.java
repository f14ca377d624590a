/*
 * An EditText that shows a clear icon on its right while it has focus and holds text, and empties
 * itself when a touch is released over that icon. initView picks the icon, hides it, and registers
 * the view as its own focus and text listener. onFocusChange and onTextChanged then turn the icon
 * on or off through setClearIconVisible, and the focused field carries the focus state from the
 * first to the second. A static shake animation helper is also offered.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.hb.wmgct.R;

/**
 * 带有删除功能的EditText
 */
public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {
	/**
	 * 删除按钮的引用
	 */
	private Drawable clearDrawable;
	/**
	 * 控制是否有焦点
	 */
	private boolean focused;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// 这里构造方法也很重要，不加这个很多属性不能再XML里面定义
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片。
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(
					R.drawable.ic_clear);
		}
		// setCompoundDrawables draws a drawable at its own bounds, so the icon needs its intrinsic
		// size set here or it would not appear.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 来回弹
	 * 
	 * @param counts 晃动次数
	 */
	public static Animation shakeAnimation(int counts) {
		// Moves up to 10 px along x; CycleInterpolator(counts) swings it back and forth counts
		// times within the 1000 ms, so 5 counts gives 200 ms per swing.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		// Only the right slot changes; the left, top and bottom drawables are passed back
		// unchanged.
		setCompoundDrawables(getCompoundDrawables()[0],getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当手指抬起的位置在clearIcon的区域，我们将此视为进行清除内容操作
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Drawable[] drawables = getCompoundDrawables();
			// A non-null right drawable means the icon is currently shown, so taps are only
			// treated as clear requests while it is visible.
			if (drawables != null && drawables.length > 2
					&& drawables[2] != null) {
				if (event.getY() < getHeight()) {
					// getTotalPaddingRight includes the icon width, so with width 300,
					// paddingRight 10 and a 40 px icon the threshold is 300-50-10 = 240 and any
					// release with x above 240 clears the text.
					boolean touchable = event.getX() > (getWidth()
							- getTotalPaddingRight() - getPaddingRight())
							|| event.getX() > (getWidth() - getPaddingRight());
					if (touchable) {
						this.setText("");
					}
				}
			}
		}
		// The event still reaches EditText so cursor placement and focus work as usual.
		return super.onTouchEvent(event);
	}

	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation() {
		this.setAnimation(shakeAnimation(5));
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Kept so onTextChanged can tell whether the icon may be shown.
		this.focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		// Text set while unfocused never reveals the icon; clearing through the icon makes the
		// length 0 here and hides it again.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
