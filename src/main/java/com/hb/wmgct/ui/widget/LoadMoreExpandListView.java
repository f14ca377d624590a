/*
 * A pull-to-refresh and pull-to-load-more expandable list, driven by two small state machines in
 * onTouchEvent. Dragging down while the first item is visible walks headerState through DONE,
 * PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING. Dragging up at the bottom walks footerState
 * through DONE_LOADMORE, PULL_TO_LOADMORE, SLIDE_TO_LOADMORE and LOADINGMORE. Each transition
 * calls updateHeaderState or updateFooterState to sync text, progress and padding. The client
 * clears the busy states by calling onRefreshComplete or onLoadMoreComplete after its listener
 * finishes. Both features stay off until their listener is set.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.hb.wmgct.R;

import java.util.Date;

/**
 * 可折叠树形结构的groupView
 */
public class LoadMoreExpandListView extends ExpandableListView implements
		android.widget.AbsListView.OnScrollListener {

	private static final String TAG = "LoadMoreExpandListView";
	/**
	 * Header state values. headerState holds one of these, and updateHeaderState maps each value
	 * to arrow, progress, text and padding.
	 */
	private final static int RELEASE_TO_REFRESH = 0;
	private final static int PULL_TO_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;

	/**
	 * Footer state values, numbered apart from the header ones. footerState holds one of these,
	 * and updateFooterState applies it.
	 */
	private final static int SLIDE_TO_LOADMORE = 7;// 用于获取更多中的滑动
	private final static int PULL_TO_LOADMORE = 8; // 用于获取更多中的下拉
	private final static int LOADINGMORE = 9;
	private final static int DONE_LOADMORE = 10;
	private final static int LOADING_LOADMORE = 11;

	// 实际的padding的距离与界面上偏移距离的比例
	private final static int RATIO = 3;

	private LayoutInflater inflater;

	private LinearLayout headerView;
	private LinearLayout footerView;

	private TextView headerStatusText;
	private TextView headerTimeText;
	private TextView footerText;
	private ImageView headerArrow;

	private ProgressBar headerProgress;
	private ProgressBar footerProgress;

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	/**
	 * The measured header height from initViews; a top padding of minus this value hides the
	 * header fully above the list.
	 */
	private int headerHeight;
	private int footerHeight;
	private int headerState;
	private int footerState;

	/**
	 * Set by onScroll when the last adapter item is on screen; a footer drag may only begin while
	 * this is true.
	 */
	private boolean atBottom;
	private boolean headerDragging;
	private boolean footerDragging;
	private boolean refreshEnabled;
	private boolean loadMoreEnabled;

	/**
	 * Set when the header enters RELEASE_TO_REFRESH, so that the next PULL_TO_REFRESH update plays
	 * the flip-down arrow animation once; cleared on ACTION_UP.
	 */
	private boolean arrowFlipPending;

	private RefreshListener onRefreshListener;
	private LoadMoreListener onLoadMoreListener;

	/**
	 * Y of the drag start, shared by header and footer drags; offsets are tempY minus startY
	 * (header) or startY minus tempY (footer).
	 */
	private int startY;

	private int firstVisibleItem;
	private VelocityTracker velocityTracker; // 获取速度值
	private int downX;
	private int downY;
	private boolean horizontalScrolling = false;
	private View touchedChild;
	/**
	 * Adapter position under the ACTION_DOWN point, or INVALID_POSITION; gates the horizontal
	 * slide branch in onTouchEvent.
	 */
	private int pressedPosition;
	private int totalItemCount = 0;
	private int screenWidth;
	private Scroller scroller;
	private int touchSlop;
	private GestureDetector gestureDetector;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public LoadMoreExpandListView(Context context) {
		super(context);
		// The touch handlers use scroller and gestureDetector, so every constructor sets them up.
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		initViews(context);
	}

	public LoadMoreExpandListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor fills screenWidth, touchSlop and the zero fading edge.
		screenWidth = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		setFadingEdgeLength(0);
		initViews(context);
	}

	public LoadMoreExpandListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(new ScrollGestureListener(this));
		initViews(context);
	}

	/**
	 * 同步footer布局
	 */
	private void updateFooterState() {
		// Applies footerState to the footer views. DONE_LOADMORE also restores the negative bottom
		// padding so the footer collapses. A state with no case leaves the views as they are.
		switch (footerState) {
		case PULL_TO_LOADMORE:
			footerProgress.setVisibility(View.INVISIBLE);
			footerText.setText("上拉加载更多");
			break;
		case SLIDE_TO_LOADMORE:
			footerProgress.setVisibility(View.INVISIBLE);
			footerText.setText("松开加载");
			Log.v(TAG, "当前状态，松开刷新");
			break;
		case LOADINGMORE:
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText("正在加载，请稍候...");
			Log.v(TAG, "当前状态,正在刷新...");
			break;
		case DONE_LOADMORE:
			footerProgress.setVisibility(View.INVISIBLE);
			footerText.setText("加载更多");
			footerView.setPadding(0, 0, 0, -1 * footerHeight);
			break;
		}
	}

	/**
	 * 同步header布局
	 */
	private void updateHeaderState() {
		// Applies headerState to the header views. REFRESHING sets top padding 0 so the whole
		// header stays visible during the refresh. DONE pushes it back to minus headerHeight and
		// resets the arrow image.
		switch (headerState) {
		case RELEASE_TO_REFRESH:
			headerArrow.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.GONE);
			headerStatusText.setVisibility(View.VISIBLE);
			headerTimeText.setVisibility(View.VISIBLE);
			headerArrow.clearAnimation();
			headerArrow.startAnimation(flipUpAnimation);
			headerStatusText.setText("松开刷新");
			Log.v(TAG, "当前状态，松开刷新");
			break;
		case PULL_TO_REFRESH:
			headerProgress.setVisibility(View.GONE);
			headerStatusText.setVisibility(View.VISIBLE);
			headerTimeText.setVisibility(View.VISIBLE);
			headerArrow.clearAnimation();
			headerArrow.setVisibility(View.VISIBLE);
			// The flip-down animation plays only when coming back from RELEASE_TO_REFRESH; a plain
			// pull just shows the arrow.
			if (arrowFlipPending) {
				arrowFlipPending = false;
				headerArrow.clearAnimation();
				headerArrow.startAnimation(flipDownAnimation);
				headerStatusText.setText("下拉刷新");
			} else
				headerStatusText.setText("下拉刷新");
			Log.v(TAG, "当前状态，下拉刷新");
			break;
		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);
			headerProgress.setVisibility(View.VISIBLE);
			headerArrow.clearAnimation();
			headerArrow.setVisibility(View.GONE);
			headerStatusText.setText("正在刷新...");
			headerTimeText.setVisibility(View.VISIBLE);
			Log.v(TAG, "当前状态,正在刷新...");
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			headerProgress.setVisibility(View.GONE);
			headerArrow.clearAnimation();
			headerArrow.setImageResource(R.drawable.pulltorefresh);
			headerStatusText.setText("下拉刷新");
			headerTimeText.setVisibility(View.VISIBLE);
			Log.v(TAG, "当前状态，done");
			break;
		}
	}

	/**
	 * 初始化View
	 * 
	 * @param context
	 */
	private void initViews(Context context) {
		// Builds the header and footer, measures and hides them, attaches them to the list and
		// prepares the arrow animations. It runs from every constructor.
		setCacheColorHint(context.getResources().getColor(R.color.trans));
		inflater = LayoutInflater.from(context);

		// initialize header spin and arrow bitmap
		headerView = (LinearLayout) inflater.inflate(R.layout.refresh_header,
				null);
		headerArrow = (ImageView) headerView
				.findViewById(R.id.refresh_arrow);
		headerArrow.setMinimumWidth(70);
		headerArrow.setMinimumHeight(50);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.refresh_progress);
		headerStatusText = (TextView) headerView
				.findViewById(R.id.refresh_status_text);
		headerTimeText = (TextView) headerView
				.findViewById(R.id.refresh_lasttime);
		// The header is measured before it is attached, so its height is known up front and can
		// hide it through negative top padding.
		measureChild(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		// initialize footer text and spin
		footerView = (LinearLayout) inflater.inflate(R.layout.refresh_footer,
				this, false);
		footerText = (TextView) footerView
				.findViewById(R.id.refresh_footer_text);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.refresh_footer_progress);
		measureChild(footerView);
		footerHeight = footerView.getMeasuredHeight();
		footerView.setPadding(0, 0, 0, -1 * footerHeight);
		footerView.invalidate();

		// add header and footer to listview
		addHeaderView(headerView, null, false);
		addFooterView(footerView, null, false);

		setOnScrollListener(this);

		// fillAfter keeps the arrow at its final rotation after the 250 ms flip up and the 200 ms
		// flip down.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		// Refresh and load more stay off until setOnRefreshListener or setonLoadMoreListener turns
		// them on.
		headerState = DONE;
		footerState = DONE_LOADMORE;
		refreshEnabled = false;
		loadMoreEnabled = false;
	}

	private void trackVelocity(MotionEvent event) {
		// The tracker is obtained lazily and released by recycleVelocityTracker on ACTION_UP.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event); // 加入移动事件到速度追踪器
	}

	/**
	 * 测量子View的大小
	 * 
	 * @param child
	 */
	private void measureChild(View child) {
		// The width spec comes from a zero, unspecified parent spec. A positive layout height is
		// measured exactly; otherwise the height is unspecified, so the view takes its content
		// height.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * 通知RefreshListener刷新
	 */
	private void notifyRefresh() {
		if (onRefreshListener != null)
			onRefreshListener.onRefresh();
	}

	/**
	 * 加载更多
	 */
	public void OnLoadMore() {
		if (onLoadMoreListener != null)
			onLoadMoreListener.onLoadMore();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Records the press position and the touched row on ACTION_DOWN for the horizontal slide,
		// then always hands the event on to the list.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			trackVelocity(event);
			// While the scroller is still running, the down event goes on without updating downX,
			// downY or touchedChild.
			if (!scroller.isFinished()) {
				return super.dispatchTouchEvent(event); // 滚动未结束时直接交给父类处理
			}
			downX = (int) event.getX();
			downY = (int) event.getY();
			pressedPosition = this.pointToPosition(downX, downY);
			if (pressedPosition == AdapterView.INVALID_POSITION) {
				return super.dispatchTouchEvent(event);
			}
			// Obtain the clicked view object
			touchedChild = this.getChildAt(pressedPosition
					- this.getFirstVisiblePosition());
			break;

		// ACTION_UP releases the velocity tracker, then falls through to the shared break.
		case MotionEvent.ACTION_UP:
			recycleVelocityTracker();
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The list's own intercept logic still runs and keeps its state, but the returned decision
		// comes from the gesture detector.
		super.onInterceptTouchEvent(event);
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Turns the load-more drag handling on or off, for example once the data source has no more
	 * pages.
	 */
	public void isHaveMoreData(Boolean haveMore) {
		loadMoreEnabled = haveMore;
	}

	/**
	 * 加载更多结束后的调用
	 */
	public void onLoadMoreComplete() {
		// Resets the footer to DONE_LOADMORE, which collapses it and lets a new pull-up start.
		footerState = DONE_LOADMORE;
		updateFooterState();
	}

	/**
	 * 刷新结束后的调用
	 */
	public void onRefreshComplete() {
		// Returns the header to DONE, which hides it, and stamps the last-update time.
		headerState = DONE;
		headerTimeText.setText("最近更新:" + new Date().toLocaleString());
		updateHeaderState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.totalItemCount = totalItemCount;
		// For example, first 10 plus visible 5 equals total 15, so the last item is showing. The
		// total includes the header and footer rows.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			atBottom = true;
		} else {
			atBottom = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Stays true only when the horizontal slide branch consumes the event; otherwise it takes
		// the result of the list's own onTouchEvent.
		boolean ret = true;
		// 处理刷新，用于上拉或者下拉
		if (refreshEnabled) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A header drag can start only while the list is scrolled to its first row.
				if (firstVisibleItem == 0 && !headerDragging) {
					headerDragging = true;
					startY = (int) event.getY();
					Log.v(TAG, "在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_UP:
				// On release, PULL_TO_REFRESH snaps back to DONE and RELEASE_TO_REFRESH becomes
				// REFRESHING and notifies the listener. Touches during REFRESHING or LOADING
				// change nothing.
				if (headerState != REFRESHING && headerState != LOADING) {
					if (headerState == DONE) {
						// 什么都不做
					}
					if (headerState == PULL_TO_REFRESH) {
						headerState = DONE;
						updateHeaderState();
						Log.v(TAG, "由下拉刷新状态，到done状态");
					}
					if (headerState == RELEASE_TO_REFRESH) {
						headerState = REFRESHING;
						updateHeaderState();
						notifyRefresh();
						Log.v(TAG, "由松开刷新状态，到done状态");
					}
				}
				headerDragging = false;
				arrowFlipPending = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int tempY = (int) event.getY();
				// Starts the drag on a move event too, for when the list reaches the top partway
				// through a gesture.
				if (!headerDragging && firstVisibleItem == 0) {
					Log.v(TAG, "在move时候记录下位置");
					headerDragging = true;
					startY = tempY;
					System.out.println("startY------->" + startY);
				}
				// 状态不是刷新的时候
				if (headerState != REFRESHING && headerDragging
						&& headerState != LOADING) {
					if (headerState == RELEASE_TO_REFRESH) {
						// setSelection(0) keeps the list pinned to the top while the header is
						// being pulled.
						setSelection(0);
						// 往上推了，但还没推到头部
						if (((tempY - startY) / RATIO < headerHeight)
								&& (tempY - startY) > 0) {
							headerState = PULL_TO_REFRESH;
							updateHeaderState();
							Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
						}
						// 往上推了，推到了头部
						else if (tempY - startY <= 0) {
							headerState = DONE;
							updateHeaderState();
							Log.v(TAG, "由松开刷新状态转变到done状态");
						}
					}
					if (headerState == PULL_TO_REFRESH) {
						setSelection(0);
						// 下拉到可以进入RELEASE_TO_REFRESH的状态
						if ((tempY - startY) / RATIO >= headerHeight) {
							headerState = RELEASE_TO_REFRESH;
							arrowFlipPending = true;
							updateHeaderState();
							Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
						}
						// 上推到顶了
						else if (tempY - startY <= 0) {
							headerState = DONE;
							updateHeaderState();
							Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
						}
					}
					// done状态下
					if (headerState == DONE && tempY - startY > 0) {
						headerState = PULL_TO_REFRESH;
						updateHeaderState();
					}
					// 更新headView的paddingTop
					if (headerState == PULL_TO_REFRESH) {
						// The header is revealed by a third of the drag. For example, height 60
						// and a 90 px drag give padding -60 + 30 = -30, so half the header shows.
						headerView.setPadding(0, -1 * headerHeight
								+ (tempY - startY) / RATIO, 0, 0);
					}
					// 更新headView的paddingTop
					if (headerState == RELEASE_TO_REFRESH) {
						headerView.setPadding(0, (tempY - startY) / RATIO
								- headerHeight, 0, 0);
					}
				}
				break;

			default:
				break;
			}// end switch
		}// end refreshEnabled check
		// Mirrors the header logic for upward drags at the bottom, measuring the offset as startY
		// minus tempY.
		if (loadMoreEnabled) {
			// 向上走到最下面
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (atBottom && !footerDragging) {
					footerDragging = true;
					startY = (int) event.getY();
					Log.v(TAG, "在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_UP:
				// On release, PULL_TO_LOADMORE collapses back and SLIDE_TO_LOADMORE becomes
				// LOADINGMORE and calls OnLoadMore.
				if (footerState != LOADINGMORE
						&& footerState != LOADING_LOADMORE) {
					if (footerState == DONE) {
						// 什么都不做
					}
					if (footerState == PULL_TO_LOADMORE) {
						footerState = DONE_LOADMORE;
						updateFooterState();
						Log.v(TAG, "由下拉刷新状态，到done状态");
					}
					if (footerState == SLIDE_TO_LOADMORE) {
						footerState = LOADINGMORE;
						updateFooterState();
						OnLoadMore();
						Log.v(TAG, "由松开刷新状态，到done状态");
					}
				}
				footerDragging = false;
				arrowFlipPending = false;
				break;

			case MotionEvent.ACTION_MOVE:
				int tempY = (int) event.getY();
				if (!footerDragging && atBottom) {
					Log.v(TAG, "在move时候记录下位置");
					footerDragging = true;
					startY = tempY;
				}
				// 状态不是加载的时候
				if (footerState != LOADINGMORE && footerDragging
						&& footerState != LOADING_LOADMORE) {
					if (footerState == SLIDE_TO_LOADMORE) {
						// Selecting totalItemCount keeps the list scrolled to its end while the
						// footer is pulled.
						setSelection(totalItemCount);
						// 往下拉了，但还没拉到底部
						if (((startY - tempY) / RATIO < footerHeight)
								&& (startY - tempY) > 0) {
							footerState = PULL_TO_LOADMORE;
							updateFooterState();
							Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
						}
						// 往下拉了，拉到了底部
						else if (startY - tempY <= 0) {
							footerState = DONE_LOADMORE;
							updateFooterState();
							Log.v(TAG, "由松开刷新状态转变到done状态");
						}
					}
					if (footerState == PULL_TO_LOADMORE) {
						setSelection(totalItemCount);
						// 上拉到可以进入SLIDE_TO_LOADMORE的状态
						if ((startY - tempY) / RATIO >= footerHeight) {
							footerState = SLIDE_TO_LOADMORE;
							arrowFlipPending = true;
							updateFooterState();
							Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
						}
						// 下拉到底了
						else if (startY - tempY <= 0) {
							footerState = DONE_LOADMORE;
							updateFooterState();
							Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
						}
					}
					// done状态下
					if (footerState == DONE_LOADMORE && startY - tempY > 0
							&& atBottom) {
						footerState = PULL_TO_LOADMORE;
						updateFooterState();
					}
					// 更新footerView的paddingBottom
					if (footerState == PULL_TO_LOADMORE) {

						// For example, footerHeight 50 and a 60 px upward drag give bottom padding
						// -50 + 20 = -30.
						footerView.setPadding(0, 0, 0, -1 * footerHeight
								+ (startY - tempY) / RATIO);
					}
					// 更新footerView的paddingBottom
					if (footerState == SLIDE_TO_LOADMORE) {
						footerView.setPadding(0, 0, 0, 0);
					}
				}
				break;

			default:
				break;
			}// end switch
		}

		// handle the left-right slip
		if (horizontalScrolling && pressedPosition != AdapterView.INVALID_POSITION) {
			trackVelocity(event);
			int action = event.getAction();
			int x = (int) event.getX();
			switch (action) {
			case MotionEvent.ACTION_MOVE:
				// dx is the finger movement since the last event. For example, downX 300 and x 280
				// give dx 20, which scrolls the row's content 20 px to the left.
				int dx = downX - x;
				downX = x;
				touchedChild.scrollBy(dx, 0);
				break;
			case MotionEvent.ACTION_UP:
				recycleVelocityTracker();
				horizontalScrolling = false;
				break;
			}
		} else {
			// Vertical list scrolling and clicks go through the normal ExpandableListView
			// handling.
			ret = super.onTouchEvent(event);
		}
		return ret;
	}

	public void setAdapter(ExpandableListAdapter adapter) {
		// The last-update text is filled when the adapter is first set, before any refresh.
		headerTimeText.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	/**
	 * 设置RefreshListener
	 * 
	 * @param onRefreshListener
	 */
	public void setOnRefreshListener(RefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
		// Registering a listener is what turns pull-to-refresh on.
		this.refreshEnabled = true;
	}

	/**
	 * 设置LoadMoreListener
	 * 
	 * @param onLoadMoreListener
	 */
	public void setonLoadMoreListener(LoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
		// Registering a listener turns load-more on; isHaveMoreData can turn it off again.
		this.loadMoreEnabled = true;
	}
}
