/*
 * Stacks two children, a content view (child 0) with a footer (child 1) directly below it, and
 * slides both vertically by offsetY under the finger. offsetY stays between 0, where the content
 * is at the top (currentState 0), and -viewHeight, where the footer is at the top (currentState
 * 1). dispatchTouchEvent updates offsetY on each move and requests a layout, which onLayout
 * applies. On release it picks targetState from the position or the fling velocity and hands over
 * to the ScrollScheduler. onMeasure must capture the children before the first layout.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

public class UpAniScrollView extends RelativeLayout {
	float offsetY;
	private VelocityTracker velocityTracker;
	private float lastY;
	private boolean initialized = false;
	private View contentView;
	private View footerView;
	private int viewWidth;
	int viewHeight;
	/**
	 * Reset to 0 on each down; once it is non-zero, the rest of that gesture cannot drag.
	 */
	private int interruptCount;
	boolean topEnabled;
	boolean bottomEnabled;
	int targetState=2;
	int currentState=0;
	private Handler handler = new ScrollHandler(this);
	ScrollScheduler scroller;
	private View.OnTouchListener contentTouchListener=new ContentTouchListener(this);
	private View.OnTouchListener footerTouchListener=new FooterTouchListener(this);
	
	public UpAniScrollView(Context context) {
		super(context);
		initScroller();
	}
	public UpAniScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}
	public UpAniScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initScroller();
	}
	
	private void initScroller()
	{
		scroller=new ScrollScheduler(this,handler);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				try {
		            if (velocityTracker == null) {
		            	// Retrieve a new VelocityTracker object to watch the velocity of a motion.
		            	velocityTracker = VelocityTracker.obtain();
		            } else {
		            	// Reset the velocity tracker back to its initial state.
		            	velocityTracker.clear();
		            }
		            lastY=event.getY();
	                // Add a user's movement to the tracker.
		            velocityTracker.addMovement(event);
		            interruptCount=0;
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				try {
					velocityTracker.addMovement(event);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Dragging from the content side needs topEnabled, state 0 and an uninterrupted
				// gesture. Crossing either end clamps offsetY and switches currentState, so a drag
				// past -viewHeight lands in state 1.
				if(topEnabled&&currentState==0&&interruptCount==0)
				{
	                offsetY=offsetY+event.getY()-lastY;
	                if(offsetY>0)
	                {
	                	offsetY=0;
	                	currentState=0;
	                }
	                else if(offsetY<-viewHeight)
	                {
	                	offsetY=-viewHeight;
	                	currentState=1;
	                }
	                // After 8 px of drag the event is rewritten to CANCEL before it is dispatched
	                // below, so children stop treating the gesture as a press or tap.
	                if(offsetY<-8)
	                	event.setAction(MotionEvent.ACTION_CANCEL);
				}
				else if(bottomEnabled&&currentState==1&&interruptCount==0)
				{
	                offsetY=offsetY+event.getY()-lastY;
	                if(offsetY<-viewHeight)
	                {
	                	offsetY=-viewHeight;
	                	currentState=1;
	                }
	                else if(offsetY>0)
	                {
	                	offsetY=0;
	                	currentState=0;
	                }
	                // Mirror of the content side: the event is cancelled once the footer has moved
	                // more than 8 px down from -viewHeight.
	                if(offsetY>8-viewHeight)
	                	event.setAction(MotionEvent.ACTION_CANCEL);
				}
				else
				{
					// A move that cannot drag marks the gesture, so it cannot start dragging later
					// even if the state changes.
					interruptCount++;
				}
                lastY=event.getY();
                // Layout is what actually moves the children to the new offsetY.
                requestLayout();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				// Setting 1 keeps the count non-zero, so the rest of a multi-touch gesture cannot
				// drag.
				interruptCount=1;
				break;
			case MotionEvent.ACTION_UP:
                lastY=event.getY();
				float velocityY;
				try {
					velocityTracker.addMovement(event);
					// Velocity is in pixels per 100 ms, so the threshold of 100 below equals 1000
					// px/s.
					velocityTracker.computeCurrentVelocity(100);
                    velocityY = velocityTracker.getYVelocity();
				} catch (Exception e) {
					e.printStackTrace();
					velocityY=0;
				}
		        // A release that rests exactly at either end schedules nothing. Otherwise a slow
		        // release settles by position and a fast one by direction. For example, with
		        // viewHeight 800 and offsetY -300, a slow release gives targetState 1, since -300
		        // > -400.
		        if(offsetY!=0&&offsetY!=-viewHeight)
		        {
		        	if(Math.abs(velocityY)<100)
		        	{
		        		if(offsetY<=-viewHeight/2)
		        			targetState=0;
		        		else if(offsetY>-viewHeight/2)
		        			targetState=1;
		        	}
		        	else
		        	{
		        		if(velocityY<0)
		        			targetState=0;
		        		else
		        			targetState=1;
		        	}
		        	scroller.schedule(2);
		        }
				break;
			default:
				break;
		}
		try {
			super.dispatchTouchEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always consumes the gesture so this view keeps receiving moves; exceptions thrown by
		// children are printed and swallowed.
		return true;
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// With viewHeight 800 and offsetY -800, the content spans -800 to 0 and the footer starts
		// at 0.
		contentView.layout(0, (int)offsetY, viewWidth, (int)offsetY+contentView.getMeasuredHeight());
		footerView.layout(0, contentView.getMeasuredHeight()+(int)offsetY, viewWidth,contentView.getMeasuredHeight()+(int)offsetY+footerView.getMeasuredHeight());
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The first measure whose height differs from the stored viewHeight captures the size,
		// both children and their touch listeners. The next measure at the same height sets
		// initialized, after which nothing is re-read. At least two children are required.
		if (!initialized&&getMeasuredHeight() != viewHeight) {
			viewHeight = getMeasuredHeight();
			viewWidth = getMeasuredWidth();
			contentView=getChildAt(0);
			footerView=getChildAt(1);
			footerView.setOnTouchListener(footerTouchListener);
			contentView.setOnTouchListener(contentTouchListener);
		}
		else
			initialized = true;
	}
}
