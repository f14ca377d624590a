/*
 * Builds a slide control from three children: a right text label, a full-size overlay image that
 * is hidden by default, and a left text button on top that receives touches. Touch handling and
 * the reset task live in HomeSlideTouchListener and HomeSlideAnimator, and both are given this
 * view. finish and reset share the finished flag, so the slide callback fires once per cycle.
 * setRect sizes the whole view from the left button's measured width.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.common.android.util.Logger;
import com.hb.wmgct.R;

public class HomeSlideView extends RelativeLayout {
	/**
	 * Package-private, as is finished, so other classes in this package can reach them.
	 */
	TextView leftText;
	private TextView rightText;
	private ImageView overlayImage;
	/**
	 * Created once per view and reused both by reset and by any pending post of it.
	 */
	private Runnable resetTask = new HomeSlideAnimator(this);
	private DoneCallback slideListener;
	boolean finished = false;

	public HomeSlideView(Context context) {
		super(context);
		initViews(context);
	}

	public HomeSlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public HomeSlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	final void reset() {
		finished = false;
		// Any pending post of the task is removed before it runs immediately, so it does not run a
		// second time later.
		removeCallbacks(resetTask);
		resetTask.run();
	}

	private void initViews(Context context) {
		setBackgroundResource(R.drawable.home_slide_left);

		// 右侧文字
		rightText = new TextView(context);
		rightText.setTextColor(0xff8c8c8c);
		rightText.setBackgroundColor(0);
		rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		rightText.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Children added later are drawn above earlier ones, so the order here stacks leftText
		// over the overlay and the overlay over rightText.
		layoutParams.addRule(CENTER_VERTICAL, TRUE);
		layoutParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
		rightText.setLayoutParams(layoutParams);
		addView(rightText);

		// 覆盖图片，默认隐藏
		overlayImage = new ImageView(context);
		overlayImage.setBackgroundResource(R.drawable.home_slide_right);
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		overlayImage.setLayoutParams(layoutParams);
		overlayImage.setVisibility(View.GONE);
		addView(overlayImage);

		// 左侧按钮
		leftText = new TextView(context);
		leftText.setId(R.id.home_slide_left_text);
		leftText.setMaxLines(1);
		leftText.setTextColor(getResources().getColor(R.color.white));
		leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		leftText.setGravity(Gravity.CENTER);
		leftText.setBackgroundResource(R.drawable.home_slide_text_left);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(CENTER_VERTICAL, TRUE);
		layoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
		leftText.setLayoutParams(layoutParams);
		addView(leftText);

		// 左边按钮触摸事件
		leftText.setOnTouchListener(new HomeSlideTouchListener(this));

		// Posted instead of run now, so it runs later from the message queue rather than inside
		// the constructor.
		post(new HomeSlideRectRunnable(this));
	}

	final void finish() {
		// The callback fires only on the first finish after construction or reset; with a null
		// listener the view is just marked finished.
		if (!finished && slideListener != null) {
			slideListener.onDone();
		}
		finished = true;
	}

	public void setContentText(String leftText, String rightText) {
		this.rightText.setText(rightText);
		this.leftText.setText(leftText);
	}

	/**
	 * 设置背景和左侧按钮背景
	 */
	public void setImageResource(int resId, int background) {
		setBackgroundResource(resId);
		leftText.setBackgroundResource(background);
	}

	/**
	 * 设置滑动监听
	 */
	public void setOnSlideListener(DoneCallback doneCallback) {
		this.slideListener = doneCallback;
	}

	/**
	 * 将 leftText 的宽度赋给 rightText，并按此设置整体宽度
	 */
	public void setRect() {
		Logger.d("", "HomeSildeView>>setRect()");
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftText
				.getLayoutParams();
		// leftText goes back to wrap-content width before its current width is copied; that width
		// is 0 until leftText has been laid out.
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		leftText.setLayoutParams(layoutParams);

		layoutParams = (RelativeLayout.LayoutParams) rightText
				.getLayoutParams();
		layoutParams.width = leftText.getWidth();

		rightText.setLayoutParams(layoutParams);

		ViewGroup.LayoutParams lp = getLayoutParams();
		// The total width is twice the copied width plus DensityUtil.dip2px of 0 dip. For example,
		// a left button 150 px wide gives a right label of 150 px and a view of 300 px plus that
		// term. getLayoutParams must already return params, so the view needs them assigned before
		// this runs.
		lp.width = (int) (layoutParams.width * 2.0F + DensityUtil.dip2px(
				getContext(), 0.0F));
		setLayoutParams(lp);

	}

	public void setRightTextColor(int color) {
		this.rightText.setTextColor(color);

	}

	public void setRightTextSize(int unit, float value) {
		this.rightText.setTextSize(unit, value);

	}

}
