/*
 * Image carousel that stacks a ViewPager with a bottom-aligned row of indicator dots inside a
 * FrameLayout. setData creates an ImagePagerAdapter over the given ImageViews and rebuilds one dot
 * per image. The PageChangeListener registered in initViews moves the highlighted dot and notifies
 * pageListener. The package-private fields below are read directly by the adapter and that
 * listener. setCurrentItem uses the adapter without a null check, so setData must come first.
 */
package com.hb.common.android.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.common.android.R;

import java.util.List;

public class ViewPager_Help  extends FrameLayout {

	private ViewPager pager;
	private List<ImageView> images;
	private LinearLayout pagerContainer;
	/**
	 * Pixel gap between the dot row and the bottom edge, applied in initViews and in
	 * setBottonMargin.
	 */
	private int bottomMargin = 15;
	LinearLayout pointContainer;
	ImagePagerAdapter adapter;
	boolean loop = false;
	Context context;
	OnPageSelectedListener pageListener;

	public ViewPager_Help(Context context) {
		super(context);
		initViews(context);
	}

	public ViewPager_Help(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ViewPager_Help(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Replaces all dots with count new ones and highlights the first. With count 0 no dot is added
	 * and nothing is highlighted.
	 */
	protected void updatePoints(int count) {
		if (pointContainer.getChildCount() > 0) {
			pointContainer.removeAllViews();
		}
		for(int i=0;i<count;i++) {
			TextView text = new TextView(context);
			text.setBackgroundResource(R.drawable.point_normal);
			text.setTextColor(Color.WHITE);
			text.setTextSize(8f);
			text.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Spacing between neighbouring dots.
			params.rightMargin = 15;
			text.setLayoutParams(params);
			pointContainer.addView(text);
		}
		
		View view = pointContainer.getChildAt(0);
		if (view != null) {
			view.setBackgroundResource(R.drawable.point_selected);
		}
	}

	protected void initViews(Context context) {
		this.context = context;
		pager = new ViewPager(this.context);
		pager.setBackgroundColor(0xff00ff);
		LayoutParams imgparams = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		pager.setLayoutParams(imgparams);
		addView(pager);
		// Overlay strip pinned to the bottom centre; it only wraps pointContainer.
		pagerContainer = new LinearLayout(this.context);
		pagerContainer.setBackgroundColor(0xffffff);
		pagerContainer.setOrientation(LinearLayout.VERTICAL);
		pagerContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		LayoutParams pointparams = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		pointparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		pointparams.bottomMargin = bottomMargin;
		pagerContainer.setLayoutParams(pointparams);
		addView(pagerContainer);
		
		pointContainer = new LinearLayout(this.context);
		pointContainer.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		pointContainer.setLayoutParams(params);
		pagerContainer.addView(pointContainer);
		
		// Registered once here, so every later adapter set through setData reports page changes
		// through the same listener.
		pager.setOnPageChangeListener(new PageChangeListener(this));
	}

	public int getBottonMargin() {
		return bottomMargin;
	}

	public int getCount() {
		return adapter != null ? adapter.getCount() : 0;
	}

	public int getCurrentItem() {
		return pager != null ? pager.getCurrentItem() : 0;
	}

	public boolean isLoop() {
		return loop;
	}

	/**
	 * The margin lives in the layout params, so new params are built and set to apply it.
	 */
	public void setBottonMargin(int margin) {
		bottomMargin = margin;
		LayoutParams params = new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params.bottomMargin = bottomMargin;
		pagerContainer.setLayoutParams(params);
	}

	/**
	 * Out-of-range indices are ignored rather than passed to the pager.
	 */
	public void setCurrentItem(int index) {
		if (pager != null && index >= 0 && index < adapter.getCount()) {
			pager.setCurrentItem(index);
		}
	}

	/**
	 * A null list throws at images.size() below. The dot count follows the list size, not the
	 * adapter count with its filler page.
	 */
	public void setData(List<ImageView> images) {
		this.images = images;
		adapter = new ImagePagerAdapter(this, images);
		pager.setAdapter(adapter);
		updatePoints(this.images.size());
		if (pageListener != null && adapter != null) {
			// Reports page 0 right away, because the pager starts on its first page after a new
			// adapter.
			pageListener.onPageSelected(0,adapter.getCount());
		}
	}

	/**
	 * The adapter reads loop on each call, so notifying it switches its page count; the dots are
	 * not rebuilt.
	 */
	public void setLoop(boolean loop) {
		this.loop = loop;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * When data is already set, the new listener is told about page 0 immediately.
	 */
	public void setOnPageChangeListener(OnPageSelectedListener listener) {
		pageListener = listener;
		if (pageListener != null && adapter != null) {
			pageListener.onPageSelected(0,adapter.getCount());
		}
	}

	/**
	 * Takes a View visibility constant such as VISIBLE or GONE.
	 */
	public void setViewPointVisibility(int visbility) {
		if (pointContainer != null) {
			this.pointContainer.setVisibility(visbility);
		}
	}

}
