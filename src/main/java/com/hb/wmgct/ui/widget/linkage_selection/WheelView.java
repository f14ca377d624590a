package com.hb.wmgct.ui.widget.linkage_selection;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical picker wheel. The current item sits in the middle row between two lines; dragging
 * moves the items and the wheel settles on the row nearest the middle when released. A tap on a
 * row above or below the middle selects that row.
 */
public class WheelView extends View {

	private static final int DEFAULT_VISIBLE_ITEMS = 5;

	private ArrayWheelAdapter<?> adapter;
	private int currentItem = 0;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private int itemHeight;
	/** Drag distance in px; positive when the items are pulled down (towards earlier items). */
	private float scrollOffset = 0;
	private float lastY;
	private float downY;
	private boolean dragging = false;
	private int touchSlop;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context
				.getResources().getDisplayMetrics());
		touchSlop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context
				.getResources().getDisplayMetrics());
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context
				.getResources().getDisplayMetrics()));
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.parseColor("#CCCCCC"));
		linePaint.setStrokeWidth(2);
	}

	/**
	 * Sets the items. The current item is kept when the new list still has it, else it becomes 0.
	 */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		if (currentItem >= getItemsCount()) {
			currentItem = 0;
		}
		scrollOffset = 0;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves to the item, clamped to the list, and tells the changing listeners when it differs
	 * from the current one. Does nothing without items.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0) {
			index = 0;
		} else if (index >= count) {
			index = count - 1;
		}
		scrollOffset = 0;
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int wanted = visibleItems * itemHeight + getPaddingTop() + getPaddingBottom();
		int height = resolveSize(wanted, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		// One extra row on each side, so rows slide in from the edges while dragging.
		int half = visibleItems / 2 + 1;
		int shift = Math.round(scrollOffset / itemHeight);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float baselineShift = -(fm.ascent + fm.descent) / 2f;
		for (int k = -half - Math.abs(shift); k <= half + Math.abs(shift); k++) {
			int index = currentItem + k;
			if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + k * itemHeight + scrollOffset;
			if (y < -itemHeight || y > getHeight() + itemHeight) {
				continue;
			}
			boolean middle = Math.abs(y - centerY) < itemHeight / 2f;
			textPaint.setColor(middle ? Color.parseColor("#333333") : Color.parseColor("#999999"));
			CharSequence text = adapter.getItemText(index);
			if (text != null) {
				canvas.drawText(text.toString(), centerX, y + baselineShift, textPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			downY = lastY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			if (!dragging && Math.abs(y - downY) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				scrollOffset += y - lastY;
				// Keep the first item from leaving the middle downwards and the last one upwards.
				float max = currentItem * itemHeight;
				float min = -(getItemsCount() - 1 - currentItem) * itemHeight;
				if (scrollOffset > max) {
					scrollOffset = max;
				} else if (scrollOffset < min) {
					scrollOffset = min;
				}
				invalidate();
			}
			lastY = y;
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				setCurrentItem(currentItem - Math.round(scrollOffset / itemHeight));
			} else {
				float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
				int rows = Math.round((event.getY() - centerY) / itemHeight);
				setCurrentItem(currentItem + rows);
			}
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				setCurrentItem(currentItem - Math.round(scrollOffset / itemHeight));
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}
}
