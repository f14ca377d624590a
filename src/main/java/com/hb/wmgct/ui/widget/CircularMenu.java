package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A round menu: itemCount sectors around a centre button, painted by {@link CircularMenuView}.
 * A touch highlights the sector (or the centre) under the finger, and lifting the finger there
 * tells the {@link CircularMenuListener}. Sector i spans the angles from
 * (itemCount - i - 1) * 360 / itemCount - startAngle clockwise, like the selection arc.
 */
public class CircularMenu extends FrameLayout {

	int normalColor = Color.parseColor("#F2F2F2");
	int backgroundColor = Color.TRANSPARENT;
	int selectedColor = Color.parseColor("#FF8C1A");
	int centerRingColor = Color.parseColor("#DDDDDD");
	float centerX;
	float centerY;
	float radius;
	float centerRadius;
	float centerRingWidth;
	float dividerWidth;
	float startAngle = 45;
	int itemCount = 4;
	/** Sector under the finger, Integer.MAX_VALUE for the centre, -1 for none. */
	int selectedIndex = -1;

	private final CircularMenuView menuView;
	private CircularMenuListener menuListener;

	public CircularMenu(Context context) {
		this(context, null);
	}

	public CircularMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		centerRingWidth = dp(2);
		dividerWidth = dp(2);
		menuView = new CircularMenuView(this, context);
		addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setCircularMenuListener(CircularMenuListener listener) {
		menuListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		centerX = w / 2f;
		centerY = h / 2f;
		radius = Math.min(w, h) / 2f - dp(2);
		centerRadius = radius / 3f;
	}

	/**
	 * The sector under (x, y), Integer.MAX_VALUE inside the centre button, -1 outside the menu.
	 */
	private int indexAt(float x, float y) {
		float dx = x - centerX;
		float dy = y - centerY;
		double distance = Math.sqrt(dx * dx + dy * dy);
		if (distance <= centerRadius + centerRingWidth) {
			return Integer.MAX_VALUE;
		}
		if (distance > radius || itemCount <= 0) {
			return -1;
		}
		double angle = Math.toDegrees(Math.atan2(dy, dx));
		double sector = 360.0 / itemCount;
		double shifted = ((angle + startAngle) % 360 + 360) % 360;
		int k = (int) (shifted / sector);
		return itemCount - 1 - Math.min(k, itemCount - 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			selectedIndex = indexAt(event.getX(), event.getY());
			menuView.invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			int index = indexAt(event.getX(), event.getY());
			selectedIndex = -1;
			menuView.invalidate();
			if (menuListener != null) {
				if (index == Integer.MAX_VALUE) {
					menuListener.onCenterClick();
				} else if (index >= 0) {
					menuListener.onItemClick(index);
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			selectedIndex = -1;
			menuView.invalidate();
			return true;
		default:
			return true;
		}
	}
}
