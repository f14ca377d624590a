package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * {@link WebView} with ability of distinguishing Fling or Scroll motion, let 
 * you intercept or handle this process.
 */
public class ScrollWebView extends WebView {
	private GestureDetector gestureDetector;
	
	public ScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		WebSettings st = this.getSettings();
		st.setJavaScriptEnabled(true);
		
		gestureDetector = new GestureDetector(context, new ScrollWebViewGestureListener(this));
		
		setFadingEdgeLength(0);
	}
	
	public ScrollWebView(Context context) {
		super(context);
		
		WebSettings st = this.getSettings();
		st.setJavaScriptEnabled(true);
		
		gestureDetector = new GestureDetector(context, new ScrollWebViewGestureListener(this));
		
		setFadingEdgeLength(0);
	}
	
	/** This method is called when a touch screen event occurs */
	@Override
	public boolean onTouchEvent(MotionEvent e) {	
		// The gesture detector sees every event, and the parent's touch handling always runs;
		// the result is true if either of them handles the event.
		boolean detected = gestureDetector.onTouchEvent(e);
		return super.onTouchEvent(e) || detected;
	}
}
