/*
 * Platform ScrollView adding onTouch, which offers a touch event to the given view first and lets
 * this ScrollView handle it only when that view does not consume it.
 */
package com.hb.wmgct.ui.paper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScrollView extends android.widget.ScrollView {
	
	public ScrollView(Context context) {
		super(context);
	}

	public ScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean onTouch(View view, MotionEvent ev) {
		if(!view.onTouchEvent(ev)){
			return onTouchEvent(ev);
		}else{
			return true;
		}
	}
}
