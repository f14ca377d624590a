package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A sliding panel: a handle and a content view that slides in from one edge (position 0 top,
 * 1 bottom, 2 left, 3 right; default bottom). It opens and closes by code (setOpen), by a click
 * on the handle, and, when the content is touchable, by dragging or flinging the content. While
 * it moves, the panel is drawn shifted by offsetX/offsetY: 0 is fully open, plus or minus the
 * content size is fully closed. A closed panel hides its content.
 *
 * XML attributes read by name: position, mhandle, mcontent (view ids) and animationDuration (ms).
 * Without mcontent the last child is the content; without mhandle the first of two children is
 * the handle.
 */
public class Panel extends LinearLayout {

	static final int TOP = 0;
	static final int BOTTOM = 1;
	static final int LEFT = 2;
	static final int RIGHT = 3;

	/* touch samples and motion state, shared with PanelGestureListener/PanelTouchListener */
	float prevX, prevY, curX, curY;
	long prevTime, curTime;
	float velocity;
	float offsetX, offsetY;
	/** Signed speed of the running animation in px per second. */
	float targetOffset;
	/** Speed of a fling or click animation in px per second. */
	float flingOffset;
	long startTime, endTime;
	PanelState state = PanelState.READY;
	/** VERTICAL for top/bottom, HORIZONTAL for left/right. */
	int orientation;
	int positionMode = BOTTOM;
	int widthPx, heightPx;
	int handleId;
	boolean animating = false;
	boolean touchAll = false;
	boolean bringToFrontOnTouch = false;
	Handler handler;
	GestureDetector gestureDetector;

	private int contentId;
	private int duration = 300;
	private View handle;
	private View content;
	private boolean open = false;
	private boolean contentTouchable = true;
	private float startOffset;
	private PanelStateListener panelListener;
	private final PanelTouchListener touchListener = new PanelTouchListener(this);

	public Panel(Context context) {
		this(context, null);
	}

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
			String name = attrs.getAttributeName(i);
			if ("position".equals(name)) {
				positionMode = attrs.getAttributeIntValue(i, positionMode);
			} else if ("mhandle".equals(name)) {
				handleId = attrs.getAttributeResourceValue(i, 0);
			} else if ("mcontent".equals(name)) {
				contentId = attrs.getAttributeResourceValue(i, 0);
			} else if ("animationDuration".equals(name)) {
				duration = attrs.getAttributeIntValue(i, duration);
			}
		}
		orientation = (positionMode == TOP || positionMode == BOTTOM) ? VERTICAL : HORIZONTAL;
		setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
		handler = new PanelHandler(this);
		gestureDetector = new GestureDetector(context, new PanelGestureListener(this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int count = getChildCount();
		if (contentId != 0) {
			content = findViewById(contentId);
		} else if (count > 0) {
			content = getChildAt(count - 1);
		}
		if (handleId != 0) {
			handle = findViewById(handleId);
		} else if (count > 1) {
			handle = getChildAt(0);
			handleId = handle.getId();
		}
		if (handle != null) {
			handle.setOnTouchListener(touchListener);
			handle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setOpen(!open, true);
				}
			});
		}
		if (content != null) {
			content.setOnTouchListener(contentTouchable ? touchListener : null);
			content.setVisibility(open ? View.VISIBLE : View.GONE);
		}
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * Opens or closes the panel, sliding when animate is true. The panel listener is told when
	 * the state changes.
	 */
	public void setOpen(boolean open, boolean animate) {
		handler.removeMessages(1000);
		handler.removeMessages(2000);
		if (animate && content != null && open != this.open) {
			initChange();
			targetOffset = (open ? openDirection() : -openDirection()) * flingOffset;
			state = PanelState.ANIMATING;
			startTime = SystemClock.uptimeMillis();
			endTime = startTime + 16L;
			animating = true;
			handler.sendMessageAtTime(handler.obtainMessage(1000), endTime);
		} else {
			animating = false;
			state = PanelState.READY;
			offsetX = offsetY = 0;
			applyOpen(open);
		}
	}

	/**
	 * With false the content no longer reacts to drags; the handle still works.
	 */
	public void setContentTouchable(boolean touchable) {
		contentTouchable = touchable;
		if (content != null) {
			content.setOnTouchListener(touchable ? touchListener : null);
		}
	}

	public void setOnPanelListener(PanelStateListener listener) {
		panelListener = listener;
	}

	/**
	 * Called at the start of a touch: measures the content, shows it and places it where the
	 * current state has it (0 open, the closed offset when closed).
	 */
	void initChange() {
		if (content == null) {
			return;
		}
		if (content.getVisibility() != View.VISIBLE || content.getWidth() == 0 || content.getHeight() == 0) {
			int widthSpec = orientation == VERTICAL
					? MeasureSpec.makeMeasureSpec(Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int heightSpec = orientation == VERTICAL
					? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
					: MeasureSpec.makeMeasureSpec(Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
			content.measure(widthSpec, heightSpec);
			widthPx = content.getMeasuredWidth();
			heightPx = content.getMeasuredHeight();
		} else {
			widthPx = content.getWidth();
			heightPx = content.getHeight();
		}
		int size = orientation == VERTICAL ? heightPx : widthPx;
		// The whole way takes about animationDuration.
		flingOffset = Math.max(size, 1) * 1000f / Math.max(duration, 1);
		startOffset = open ? 0 : closedOffset();
		if (orientation == VERTICAL) {
			offsetX = 0;
			offsetY = startOffset;
		} else {
			offsetX = startOffset;
			offsetY = 0;
		}
		content.setVisibility(View.VISIBLE);
		state = PanelState.READY;
		invalidate();
	}

	/**
	 * The offset reached by dragging accum px from where the touch started, kept in min..max.
	 */
	float computeOffset(float accum, float min, float max) {
		float offset = startOffset + accum;
		if (offset < min) {
			return min;
		}
		if (offset > max) {
			return max;
		}
		return offset;
	}

	/**
	 * One animation step of about 16 ms at targetOffset px per second. The panel stops at the open
	 * or closed end that the speed points to.
	 */
	void animatePanel() {
		if (!animating) {
			return;
		}
		state = PanelState.ANIMATING;
		boolean toOpen = Math.signum(targetOffset) == openDirection();
		float end = toOpen ? 0 : closedOffset();
		float current = orientation == VERTICAL ? offsetY : offsetX;
		float next = current + targetOffset * 16f / 1000f;
		boolean reached = targetOffset > 0 ? next >= end : next <= end;
		if (reached || targetOffset == 0) {
			animating = false;
			state = PanelState.READY;
			offsetX = offsetY = 0;
			applyOpen(toOpen);
			invalidate();
			return;
		}
		if (orientation == VERTICAL) {
			offsetY = next;
		} else {
			offsetX = next;
		}
		invalidate();
		endTime += 16L;
		handler.sendMessageAtTime(handler.obtainMessage(1000), endTime);
	}

	/**
	 * Sets the speed for a release that is no fling: after a drag the panel goes to the nearer
	 * end, after a click it goes to the other state.
	 */
	void stopAnimation() {
		handler.removeMessages(1000);
		handler.removeMessages(2000);
		boolean toOpen;
		if (state == PanelState.TRACKING || state == PanelState.FLYING) {
			float current = orientation == VERTICAL ? offsetY : offsetX;
			toOpen = Math.abs(current) <= Math.abs(closedOffset() - current);
		} else {
			state = PanelState.CLICK;
			toOpen = !open;
		}
		if (flingOffset <= 0) {
			flingOffset = 1000f;
		}
		targetOffset = (toOpen ? openDirection() : -openDirection()) * flingOffset;
	}

	/** The offset of a closed panel: the content size, negative for top and left. */
	private float closedOffset() {
		switch (positionMode) {
		case TOP:
			return -heightPx;
		case LEFT:
			return -widthPx;
		case RIGHT:
			return widthPx;
		default:
			return heightPx;
		}
	}

	/** +1 when opening moves the offset up (top, left), -1 when it moves it down. */
	private float openDirection() {
		return (positionMode == TOP || positionMode == LEFT) ? 1f : -1f;
	}

	private void applyOpen(boolean open) {
		boolean changed = this.open != open;
		this.open = open;
		if (content != null) {
			content.setVisibility(open ? View.VISIBLE : View.GONE);
		}
		if (changed && panelListener != null) {
			if (open) {
				panelListener.onPanelOpened(this);
			} else {
				panelListener.onPanelClosed(this);
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (offsetX != 0 || offsetY != 0) {
			int save = canvas.save();
			canvas.translate(offsetX, offsetY);
			super.dispatchDraw(canvas);
			canvas.restoreToCount(save);
		} else {
			super.dispatchDraw(canvas);
		}
	}
}
