package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of tabs bound to a ViewPager: one tab per page (the page title, or the view of
 * a {@link TabViewProvider} adapter), an indicator line under the current tab that follows
 * swipes, and the selected tab drawn in the selected colour. A tap on a tab moves the pager there
 * and tells the {@link TabReselectListener}.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	ViewPager pager;
	LinearLayout tabsContainer;
	TabReselectListener tabReselectListener;
	OnPageChangeListener mDelegatePageListener;
	boolean centerTabs = false;
	int leftPadding;
	int rightPadding;
	int scrollOffset;
	int currentPosition = 0;
	int selectedPosition = 0;
	float currentPositionOffset = 0f;
	/** Above 0 the strip scrolls along with a swipe between pages. */
	float indicatorOffsetScale = 1f;

	private final TabPageChangeListener pageListener = new TabPageChangeListener(this);
	private final DataSetObserver adapterObserver = new StripDataSetObserver(this);
	private int tabCount;
	private int lastScrollX = 0;

	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int indicatorColor = Color.parseColor("#FF8C1A");
	private int underlineColor = Color.parseColor("#1A000000");
	private int indicatorHeight;
	private int underlineHeight;
	private int tabPadding;
	private float tabTextSize;
	private int tabTextColor = Color.parseColor("#666666");
	private int selectedTabTextColor = Color.parseColor("#FF8C1A");

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
		indicatorHeight = dp(2);
		underlineHeight = dp(1);
		tabPadding = dp(12);
		tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
		scrollOffset = 0;
		leftPadding = getPaddingLeft();
		rightPadding = getPaddingRight();
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/**
	 * Binds the strip to the pager, which must already have its adapter. The strip becomes the
	 * pager's page change listener and rebuilds its tabs whenever the adapter changes.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		pager.setOnPageChangeListener(pageListener);
		pager.getAdapter().registerDataSetObserver(adapterObserver);
		notifyDataSetChanged();
	}

	public void setOnTabReselectedListener(TabReselectListener listener) {
		this.tabReselectListener = listener;
	}

	/**
	 * Rebuilds one tab per adapter page and selects the pager's current page once laid out.
	 */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			View tabView;
			if (adapter instanceof TabViewProvider) {
				tabView = ((TabViewProvider) adapter).getCustomTabView(tabsContainer, i);
			} else {
				TextView text = new TextView(getContext());
				CharSequence title = adapter.getPageTitle(i);
				text.setText(title == null ? "" : title);
				text.setGravity(Gravity.CENTER);
				text.setSingleLine();
				tabView = text;
			}
			addTab(i, tabView);
		}
		updateTabStyles();
		getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
	}

	private void addTab(int position, View tabView) {
		tabView.setFocusable(true);
		tabView.setOnClickListener(new TabClickListener(this, position));
		tabView.setPadding(tabPadding, tabView.getPaddingTop(), tabPadding, tabView.getPaddingBottom());
		tabsContainer.addView(tabView, position, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Marks the pager's current tab selected and every other tab not selected.
	 */
	public void updateTabStyles() {
		int current = pager == null ? selectedPosition : pager.getCurrentItem();
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View tab = tabsContainer.getChildAt(i);
			if (tab instanceof TextView) {
				((TextView) tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			}
			if (i == current) {
				selectTab(tab);
			} else {
				deselectTab(tab);
			}
		}
	}

	void selectTab(View tab) {
		if (tab == null) {
			return;
		}
		if (pager != null && pager.getAdapter() instanceof TabViewProvider) {
			((TabViewProvider) pager.getAdapter()).tabSelected(tab);
		} else if (tab instanceof TextView) {
			((TextView) tab).setTextColor(selectedTabTextColor);
		}
	}

	void deselectTab(View tab) {
		if (tab == null) {
			return;
		}
		if (pager != null && pager.getAdapter() instanceof TabViewProvider) {
			((TabViewProvider) pager.getAdapter()).tabUnselected(tab);
		} else if (tab instanceof TextView) {
			((TextView) tab).setTextColor(tabTextColor);
		}
	}

	void setSelectedTab(int position) {
		for (int i = 0; i < tabCount; i++) {
			View tab = tabsContainer.getChildAt(i);
			if (i == position) {
				selectTab(tab);
			} else {
				deselectTab(tab);
			}
		}
	}

	/**
	 * Scrolls so that the tab at position, moved by offset px, sits scrollOffset px from the left
	 * edge (the first tab stays at the edge).
	 */
	void scrollToChild(int position, int offset) {
		if (tabCount == 0) {
			return;
		}
		View child = tabsContainer.getChildAt(position);
		if (child == null) {
			return;
		}
		int newScrollX = child.getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		int height = getHeight();
		// underline across the whole row
		rectPaint.setColor(underlineColor);
		canvas.drawRect(getPaddingLeft(), height - underlineHeight,
				tabsContainer.getWidth() + getPaddingLeft(), height, rectPaint);
		// indicator under the current tab, blended toward the next one while swiping
		View current = tabsContainer.getChildAt(currentPosition);
		if (current == null) {
			return;
		}
		float left = current.getLeft();
		float right = current.getRight();
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
			right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(left + getPaddingLeft(), height - indicatorHeight, right + getPaddingLeft(), height, rectPaint);
	}
}
