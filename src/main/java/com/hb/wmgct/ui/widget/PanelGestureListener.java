/*
 * Turns GestureDetector drag and fling callbacks into updates of the Panel's shared fields. onDown
 * resets the drag totals and marks the position and time samples empty with -1. onScroll clamps
 * the running drag through panel.computeOffset into offsetX or offsetY and records samples.
 * onFling derives a velocity from those samples and, when it is fast enough, schedules the
 * animation.
 */
package com.hb.wmgct.ui.widget;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Turns drags and flings into panel offsets. A VERTICAL panel works on Y, and any other works
 * on X.
 */
class PanelGestureListener implements GestureDetector.OnGestureListener
{
	final Panel panel;
	/* accumulate the scrolling event offset */
	float		accumX;
	/**
	 * Each onScroll subtracts the detector's distance, so these hold the drag since the press,
	 * positive to the right or downward.
	 */
	float		accumY;

	PanelGestureListener(Panel panel)
	{
		this.panel = panel;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		accumX = 0;
		accumY = 0;
		panel.prevX = panel.curX = panel.prevY = panel.curY = -1;
		panel.prevTime = panel.curTime = -1;
		panel.initChange();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		boolean returnParam = false;
		panel.state = PanelState.FLYING;
		// prevX and prevY stay -1 until a second onScroll has shifted a sample into them.
		if ((panel.prevX != -1 || panel.prevY != -1))
		{
			// init the velocity
			if (panel.orientation == LinearLayout.VERTICAL)
			{
				// Velocity in pixels per second from the last two scroll samples, ignoring the
				// detector's value; e.g. 30 px in 15 ms gives 2000.
				velocityY = ((panel.curY - panel.prevY) / (panel.curTime - panel.prevTime)) * 1000;
				panel.velocity = velocityY;
			}
			else
			{
				velocityX = ((panel.curX - panel.prevX) / (panel.curTime - panel.prevTime)) * 1000;
				panel.velocity = velocityX;
			}
		}
		else
		{
			// no earlier scroll sample: measure from the first event of the fling
			if (panel.orientation == LinearLayout.VERTICAL)
			{
				velocityY = ((panel.curY - e1.getRawY()) / (panel.curTime - e1.getEventTime())) * 1000;
				panel.velocity = velocityY;
			}
			else
			{
				velocityX = ((panel.curX - e1.getRawX()) / (panel.curTime - e1.getEventTime())) * 1000;
				panel.velocity = velocityX;
			}
		}

		// At 50 px/s or less nothing is scheduled and false is returned, leaving
		// PanelTouchListener to treat the release as a click.
		if (Math.abs(panel.velocity) > 50.0F)
		{
			if (panel.velocity > 0)
			{
				panel.targetOffset = panel.flingOffset;
			}
			else
			{
				panel.targetOffset = -panel.flingOffset;
			}

			// animatePanel runs via message 1000 one 16 ms frame later; pending 1000 and 2000
			// messages are removed first so only this one is queued.
			long curTimeStamp = SystemClock.uptimeMillis();
			panel.startTime = curTimeStamp;
			panel.endTime = curTimeStamp + 16L;
			panel.animating = true;
			panel.handler.removeMessages(1000);
			panel.handler.removeMessages(2000);
			panel.handler.sendMessageAtTime(panel.handler.obtainMessage(1000), panel.endTime);
			returnParam = true;
		}
		return returnParam;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		panel.state = PanelState.TRACKING;
		float offsetX = 0;
		float offsetY = 0;
		if (panel.orientation != LinearLayout.VERTICAL)
		{
			accumX -= distanceX;
			// positionMode 2 here, and 0 in the vertical branch, clamp to the negative range;
			// every other mode uses the positive one.
			if (panel.positionMode == 2)
				offsetX = panel.computeOffset(accumX, -panel.widthPx, 0);
			else
				offsetX = panel.computeOffset(accumX, 0, panel.widthPx); // default to right
		}
		else
		{
			accumY -= distanceY;
			if (panel.positionMode == 0)
				offsetY = panel.computeOffset(accumY, -panel.heightPx, 0);
			else
				offsetY = panel.computeOffset(accumY, 0, panel.heightPx); // default to bottom
		}

		if (offsetX != panel.offsetX || offsetY != panel.offsetY)
		{
			panel.offsetX = offsetX;
			panel.offsetY = offsetY;
		}
		panel.invalidate();

		// prev takes the old current sample before cur takes the newest one, giving onFling two
		// points.
		panel.prevX = panel.curX;
		panel.prevY = panel.curY;
		panel.prevTime = panel.curTime;
		panel.curX = e2.getRawX();
		panel.curY = e2.getRawY();
		panel.curTime = e2.getEventTime();
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		// taps are handled by the panel's touch listener
		return false;
	}
}
