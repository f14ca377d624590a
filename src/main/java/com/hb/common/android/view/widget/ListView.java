package com.hb.common.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView with pull-to-refresh at the top and load-more at the bottom. The refresh header is
 * always the list's first header, so the adapter's rows start at position 1. Both refreshes are on
 * until the caller turns them off, and they only run when an OnRefreshListener is set.
 * ListScrollListener is installed as the scroll listener; other scroll listeners are kept in
 * scrollListeners and called from it.
 */
public class ListView extends android.widget.ListView {
	List<AbsListView.OnScrollListener> scrollListeners = new ArrayList<AbsListView.OnScrollListener>();
	int firstVisibleItem;
	/**
	 * Header state: 0 hidden, 1 pulled down less than the header height, 3 pulled far enough to
	 * refresh on release, 2 refreshing.
	 */
	int refreshState = 0;
	/**
	 * 1 while the user is pulling the header down, 0 otherwise.
	 */
	int headerMode = 0;
	boolean headerRefreshEnabled = true;
	boolean footerRefreshEnabled = true;
	private boolean footerRefreshing = false;
	private OnRefreshListener refreshListener;
	private LinearLayout headerView;
	private TextView headerText;
	private LinearLayout footerView;
	private TextView footerText;
	private int headerHeight;
	private int pullDistance;
	// Touch position where the pull started, -1 when none
	private float startY = -1;
	private View emptyView;

	public ListView(Context context) {
		super(context);
		initViews(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		headerHeight = DensityUtil.dip2px(context, 50);

		// The header is hidden by a negative top padding equal to its height.
		headerView = new LinearLayout(context);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerView.addView(headerText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
		headerView.setPadding(0, -headerHeight, 0, 0);
		addHeaderView(headerView, null, false);

		// The footer text is GONE when not loading, so the footer row takes no height.
		footerView = new LinearLayout(context);
		footerText = new TextView(context);
		footerText.setGravity(Gravity.CENTER);
		footerText.setVisibility(View.GONE);
		footerView.addView(footerText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
		addFooterView(footerView, null, false);

		super.setOnScrollListener(new ListScrollListener(this));
	}

	/**
	 * The pull-to-refresh listener stays installed; this listener is called from it.
	 */
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		if (l != null) {
			scrollListeners.add(l);
		}
	}

	public void setIsHeaderRefresh(boolean enabled) {
		headerRefreshEnabled = enabled;
	}

	public void setIsFooterRefresh(boolean enabled) {
		footerRefreshEnabled = enabled;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * The view is put into the list's parent right after the list, with the list's layout params,
	 * and shows in place of the list while the adapter is empty.
	 */
	public void addEmptyView(View view) {
		emptyView = view;
		if (getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) getParent();
			parent.addView(view, parent.indexOfChild(this) + 1, getLayoutParams());
		}
		setEmptyView(view);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// An empty view given before the list had a parent is placed now.
		if (emptyView != null && emptyView.getParent() == null && getParent() instanceof ViewGroup) {
			addEmptyView(emptyView);
		}
	}

	/**
	 * Shows the header as refreshing and asks the listener for new data.
	 */
	public void startRefreshHeader() {
		if (refreshState == 2 || refreshListener == null) {
			return;
		}
		refreshState = 2;
		beginHeaderRefresh();
		updateHeaderScroll();
	}

	/**
	 * Shows the footer as loading and asks the listener for more data. It does nothing while a
	 * load is running or without a listener.
	 */
	public void startRefreshFooter() {
		if (footerRefreshing || refreshListener == null) {
			return;
		}
		footerRefreshing = true;
		footerText.setText("正在加载...");
		footerText.setVisibility(View.VISIBLE);
		refreshListener.onRefreshBottom();
	}

	/**
	 * Hides the header after a refresh.
	 */
	public void onRefreshHeaderComplete(boolean success) {
		if (refreshState == 2) {
			refreshState = 0;
			updateHeaderScroll();
		}
	}

	/**
	 * Ends the footer load. On failure the footer keeps a message until the next load.
	 */
	public void onRefreshBottomComplete(boolean success) {
		footerRefreshing = false;
		if (success) {
			footerText.setVisibility(View.GONE);
		} else {
			footerText.setText("加载失败");
			footerText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Called once refreshState is 2.
	 */
	void beginHeaderRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefreshTop();
		}
	}

	/**
	 * Sets the header's height and text from refreshState and the pull distance.
	 */
	void updateHeaderScroll() {
		int top;
		switch (refreshState) {
		case 1:
			headerText.setText("下拉刷新");
			top = pullDistance - headerHeight;
			break;
		case 3:
			headerText.setText("松开刷新");
			top = pullDistance - headerHeight;
			break;
		case 2:
			headerText.setText("正在刷新...");
			top = 0;
			break;
		default:
			top = -headerHeight;
			break;
		}
		headerView.setPadding(0, top, 0, 0);
	}

	private boolean isAtTop() {
		return firstVisibleItem == 0 && getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = isAtTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!headerRefreshEnabled || refreshListener == null || refreshState == 2) {
				break;
			}
			if (startY < 0 && isAtTop()) {
				startY = ev.getY();
			}
			if (startY >= 0) {
				// Half the finger's travel, so the header follows at half speed.
				int distance = (int) (ev.getY() - startY) / 2;
				if (distance > 0) {
					if (headerMode == 0) {
						// The list drops its own press, so lifting the finger clicks no row.
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
					}
					headerMode = 1;
					pullDistance = distance;
					refreshState = distance >= headerHeight ? 3 : 1;
					updateHeaderScroll();
					return true;
				} else if (headerMode == 1) {
					headerMode = 0;
					pullDistance = 0;
					refreshState = 0;
					updateHeaderScroll();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			if (headerMode == 1) {
				// Released while pulling: refresh when pulled far enough, otherwise hide the
				// header again.
				headerMode = 0;
				pullDistance = 0;
				if (refreshState == 3) {
					refreshState = 2;
					beginHeaderRefresh();
				} else {
					refreshState = 0;
				}
				updateHeaderScroll();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
