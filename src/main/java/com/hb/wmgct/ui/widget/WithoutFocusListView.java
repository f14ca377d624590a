/*
 * Extends the common ListView so that it measures itself at the height of all its rows and draws
 * no fading edge. dispatchTouchEvent returns false without calling the superclass, so touches
 * reach neither its rows nor onTouchEvent through normal dispatch. The GestureDetector in
 * onTouchEvent runs only when something calls that method directly.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hb.common.android.view.widget.ListView;

public class WithoutFocusListView extends ListView {
    private GestureDetector gestureDetector;
	public WithoutFocusListView(Context context) {
		super(context);
		gestureDetector=new GestureDetector(context,new WithoutFocusGestureListener(this));
		setFadingEdgeLength(0);
	}

    public WithoutFocusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
		gestureDetector=new GestureDetector(context,new WithoutFocusGestureListener(this));
		setFadingEdgeLength(0);
    }

    public WithoutFocusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		gestureDetector=new GestureDetector(context,new WithoutFocusGestureListener(this));
		setFadingEdgeLength(0);
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Returning false reports the gesture as unconsumed, so the parent keeps handling it.
		return false;
	}
	
	/**
	 * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits can hold. With
	 * AT_MOST it lets the list measure every row rather than a screen's worth.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 重新计算高度值
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST));
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
