/*
 * Placeholder for an empty list: a vertical stack of progress bar, logo and grey message text. It
 * starts hidden, so the caller must show it. setEmptyState switches between a loading look and
 * several message-only looks. The message and logo can come from XML attributes or from the
 * setters.
 */
package com.hb.common.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hb.common.android.R;

public class ListEmptyView extends LinearLayout {
	private ProgressBar progressBar;
	private ImageView logoView;
	private TextView textView;
	
	/**
	 * Unlike the XML constructor, this one neither reads attributes nor calls setEmptyState, so
	 * the progress bar stays visible with empty text until a state is set.
	 */
	public ListEmptyView(Context c) {
		super(c);
		initViews(c);
		// LinearLayout skips onDraw by default; this turns drawing on so the padding logic in
		// onDraw runs.
		setWillNotDraw(false);
	}
	
	public ListEmptyView(Context c, AttributeSet attrs) {
		super(c, attrs);
		initViews(c);
		applyAttributes(c,attrs);
		setEmptyState(0);
		setWillNotDraw(false);
	}
	
	private void initViews(Context c) {
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		this.setOrientation(LinearLayout.VERTICAL);
		// Hidden at first; callers must change its visibility to show it.
		this.setVisibility(GONE);
		progressBar = new android.widget.ProgressBar(c);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 20);
		progressBar.setLayoutParams(params);
		addView(progressBar);
		
		logoView = new ImageView(c);
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 30);
		logoView.setLayoutParams(params);
		addView(logoView);
		
		textView = new TextView(c);
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 20);
		textView.setLayoutParams(params);
		textView.setTextAppearance(c, android.R.style.TextAppearance_Small);
		textView.setTextSize(12f);
		textView.setTextColor(Color.rgb(165, 164, 165));
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setLineSpacing(10f, 1f);
		addView(textView);
	}
	
	/**
	 * Reads the custom logo and the standard text attribute; the TypedArray is recycled after use,
	 * as the framework requires.
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return;
		}
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListEmptyView);
		Drawable logo = a.getDrawable(R.styleable.ListEmptyView_commonlogo);
		logoView.setImageDrawable(logo);
		CharSequence text = a.getText(R.styleable.ListEmptyView_android_text);
		textView.setText(text);
		a.recycle();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Moves the content a quarter of the way down the current height, e.g. height 800 gives
		// top padding 200, and adds 40 px side padding.
		this.setPadding(40, this.getHeight()/4, 40, 0);
	}
	
	/**
	 * Each call first clears text and logo and hides the progress bar. State 0 shows the progress
	 * bar with a loading message, states 1 to 3 show only a message, and any other value leaves
	 * everything blank.
	 */
	public void setEmptyState(int state) {
		setText("");
		setLogoDrawable(null);
		progressBar.setVisibility(View.GONE);
		switch (state) {
		case 0:
			progressBar.setVisibility(View.VISIBLE);
			setText("加载中...");
			break;
		case 1:
			setText("暂无数据");
			break;
		case 2:
			setText("连接失败");
			break;
		case 3:
			setText("获取数据失败");
			break;
		}
	}
	
	/**
	 * Only states 1 and 3 show the caller's text; every other state leaves the view blank with no
	 * progress bar.
	 */
	public void setEmptyState(int state, String extra) {
		setText("");
		setLogoDrawable(null);
		progressBar.setVisibility(View.GONE);
		switch (state) {
		case 1:
		case 3:
			setText(extra);
			break;
		}
	}
	
	public void setLogoBitmap(Bitmap bit) {
		logoView.setImageBitmap(bit);
	}
	
	public void setLogoDrawable(Drawable drawable) {
		logoView.setImageDrawable(drawable);
	}
	
	public void setLogoResource(int resId) {
		logoView.setImageResource(resId);
	}
	
	public void setText(int resId) {
		textView.setText(resId);
	}
	
	public void setText(CharSequence text) {
		textView.setText(text);
	}
	
	public void setTextColor(int color) {
		textView.setTextColor(color);
	}
	
}
