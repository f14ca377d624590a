/*
 * Shows a horizontally sliding gallery of GalleryItem entries, with a title and a row of indicator
 * dots laid over its bottom edge. setData stores the list, attaches a GalleryAdapter and builds
 * one dot per item, and selection changes go to a HorizontalItemSelectedListener. The inner
 * GalleryDisplay wraps around at both ends when flung and can advance itself on a Timer. That
 * timer stops while a finger is down and restarts with the last interval on release. The outer
 * startAutoFling and stopAutoFling pass through to it using a 10 second default.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.wmgct.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HorizontalDisplayView extends FrameLayout {
	private GalleryDisplay gallery;// 滑动控件
	/**
	 * Package-private, like indicatorContainer and items, so other classes in this package can
	 * reach them.
	 */
	TextView titleText; // 标题
	LinearLayout indicatorContainer;
	List<GalleryItem> items;
	private Context context;
	private LinearLayout container;
	private long autoFlingInterval;

	public HorizontalDisplayView(Context context) {
		super(context);
		initViews(context);
	}

	public HorizontalDisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public HorizontalDisplayView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	// 创建指示器
	protected void buildIndicators(int size) {
		// Old dots are removed so that repeated setData calls do not pile up indicators.
		if (indicatorContainer.getChildCount() > 0)
			indicatorContainer.removeAllViews();
		for (int i = 0; i < size; i++) {
			TextView indicator = new TextView(context);
			indicator.setBackgroundResource(R.drawable.gallery_indicator);
			indicator.setTextColor(0xffffffff);
			indicator.setTextSize(8);
			indicator.setGravity(Gravity.CENTER);
			// Size and margin are raw pixels, not density-scaled values.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(18, 18);
			lp.rightMargin = 10;
			indicator.setLayoutParams(lp);
			indicatorContainer.addView(indicator);
		}

		// With size 0 there is no child here, so nothing is highlighted.
		View firstIndicator = indicatorContainer.getChildAt(0);
		if (firstIndicator != null) {
			firstIndicator
					.setBackgroundResource(R.drawable.gallery_indicator_hover);
		}

		// A single item gets no visible indicator; INVISIBLE hides the dot but keeps its space.
		if (indicatorContainer.getChildCount() == 1) {
			firstIndicator.setVisibility(View.INVISIBLE);
		}
	}

	protected void initViews(Context context) {
		// Interval in milliseconds, used by the outer startAutoFling.
		autoFlingInterval = 10 * 1000;// 默认间隔10秒
		this.context = context;
		gallery = new GalleryDisplay(context);
		// Alpha is 0, so the gallery background is transparent.
		gallery.setBackgroundColor(0x00ff00ff);
		gallery.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		addView(gallery);

		container = new LinearLayout(this.context);
		container.setBackgroundColor(0x00000000);
		container.setOrientation(LinearLayout.VERTICAL);
		// Bottom gravity, together with bottom placement in the frame, keeps the title and dots
		// over the lower edge of the gallery.
		container.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		container.setLayoutParams(flp);

		addView(container);

		// 标题
		titleText = new TextView(this.context);
		titleText.setGravity(Gravity.CENTER);
		titleText.setTextColor(0xffffffff);
		titleText.setTextSize(16);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleText.setLayoutParams(lp);
		container.addView(titleText);

		// 指示器
		indicatorContainer = new LinearLayout(this.context);
		indicatorContainer.setGravity(Gravity.CENTER);
		lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp.bottomMargin = DensityUtil.dip2px(context, 8);
		indicatorContainer.setLayoutParams(lp);
		container.addView(indicatorContainer);

		gallery.setOnItemSelectedListener(new HorizontalItemSelectedListener(
				this));

	}

	
	/**
	 * Non-static, so each instance is tied to its outer view, which owner exposes.
	 */
	public class GalleryDisplay extends Gallery implements OnTouchListener {
		GalleryDisplay self;
		final HorizontalDisplayView owner = HorizontalDisplayView.this;
		Handler handler;
		private Timer timer;
		private TimerTask timerTask;
		long interval;// 自动切换间隔
		boolean touching;

		public GalleryDisplay(Context context) {
			super(context);
			init();
		}

		public GalleryDisplay(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}

		public GalleryDisplay(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			init();
		}

		private void init() {
			self = this;
			setSelection(200);
			setAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.home_slide_in));
			// Unselected items are drawn at full opacity instead of faded.
			setUnselectedAlpha(1.0F);
			touching = false;
			setOnTouchListener(this);
			setFadingEdgeLength(0);
		}

		/**
		 * 水平滑动画面
		 */
		protected void playSlideAnimation() {
			AnimationSet animationSets = new AnimationSet(true);
			// Slides the gallery in from one own width to the right back to its place over 100 ms.
			Animation slideAnim = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 1.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
			slideAnim.setDuration(100);
			animationSets.addAnimation(slideAnim);
			self.startAnimation(animationSets);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			int keycode = 0;
			// A rightward drag moves to the previous item and a leftward drag to the next.
			// Dragging right on the first item jumps to the last, and dragging left on the last
			// item jumps to index 0.
			if (e2.getX() - e1.getX() > 0) {
				keycode = KeyEvent.KEYCODE_DPAD_LEFT;
				// 左移
				// 滑到第一项时跳到最后一项
				if (getSelectedItemPosition() <= 0) {
					setSelection(getCount() - 1, true);
					return true;
				}
			} else if (e2.getX() - e1.getX() < 0) {
				keycode = KeyEvent.KEYCODE_DPAD_RIGHT;
				// 如果已是最后一项则自动移到索引0处
				if (getSelectedItemPosition() == this.getCount() - 1) {
					setSelection(0, true);
					return true;
				}
			}
			// 当前滑动距离小于控件宽度一半则切换一项
			if (Math.abs(e2.getX() - e1.getX()) < this.getWidth() / 2) {
				this.onKeyDown(keycode, null);
			}
			return true;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Auto-scroll pauses while touched and resumes on release or cancel. If no positive
			// interval was ever set, interval is 0 and the restart only stops it again.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touching = true;
				stopAutoFling();
			} else if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				touching = false;
				startAutoFling(interval);
			}
			// 如果false 就去实现原来的触屏事件
			return false;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			
			return super.onTouchEvent(event);
		}

		@Override
		public void setAdapter(SpinnerAdapter adapter) {
			super.setAdapter(adapter);
		}

		/**
		 * 自动滚动
		 */
		public void startAutoFling(long intervalTime) {
			// Stopping first ensures only one timer runs even when the interval changes; a
			// non-positive interval leaves auto-scroll off.
			stopAutoFling();// 避免修改时间后出现一次以上定时器
			if (intervalTime > 0) {
				interval = intervalTime;
				if (handler == null) {
					// The handler is created once and reused across restarts.
					handler = new GalleryAutoScrollHandler(this);
				}
				// A cancelled java.util.Timer cannot schedule again, so each start makes a new
				// one. Its task runs on the timer's own background thread, first after one
				// interval and then once per interval.
				timer = new Timer();
				timerTask = new GalleryAutoScrollTask(this);
				timer.schedule(timerTask, intervalTime, intervalTime);
			}
		}

		public void stopAutoFling() {
			try {
				// Both the task and the timer are cancelled; exceptions from cancelling are
				// ignored.
				if (timer != null) {
					timerTask.cancel();
					timer.cancel();
					timer = null;
				}
			} catch (Exception e) {
				
			}
		}
	}

	public void setData(List<GalleryItem> list) {
		items = list;
		// The title is cleared whenever new data arrives.
		titleText.setText("");
		GalleryAdapter galleryAdapter = new GalleryAdapter(this,context);
		gallery.setAdapter(galleryAdapter);

		// list must be non-null, since its size is read here.
		buildIndicators(items.size());
	}

	/**
	 * 设置条目单击事件
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		gallery.setOnItemClickListener(onItemClickListener);
	}

	public void startAutoFling() {
		if (gallery != null) {
			gallery.startAutoFling(autoFlingInterval);
		}
	}

	public void stopAutoFling() {
		if (gallery != null) {
			gallery.stopAutoFling();
		}
	}

}
