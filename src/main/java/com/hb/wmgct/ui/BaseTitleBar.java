/*
 * Title bar view that inflates one shared layout into itself and exposes left, center and right
 * containers for callers to fill. Each constructor runs initView, which looks up the three
 * containers and the background view. The set*View methods clear a container before filling it.
 * The background setters are redirected from the bar itself to the inner root view.
 */
package com.hb.wmgct.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hb.wmgct.R;

/**
 * 公共标题栏
 * 
 * @desc
 * <ul>
 * <li>定义了左侧、中间、右侧的布局容器</li>
 * </ul>
 */
public abstract class BaseTitleBar extends RelativeLayout {
	/**
	 * 父容器，一般应用于动态添加View
	 */
	protected ViewGroup getLeftContainer() {
		return leftContainer;
	}
	
	private ViewGroup leftContainer;  // 左侧容器
	private ViewGroup centerContainer; // 中间容器
	private ViewGroup rightContainer; // 右侧容器
	/**
	 * Target of the three background setters instead of the bar itself.
	 */
	private View backgroundView;// 公用

	/**
	 * 父容器，一般应用于动态添加View
	 */
	protected ViewGroup getCenterContainer() {
		return centerContainer;
	}

	/**
	 * 父容器，一般应用于动态添加View
	 */
	protected ViewGroup getRightContainer() {
		return rightContainer;
	}

	protected LayoutInflater inflater;

	/**
	 * 构造函数
	 * @param context Window Context
	 * @param attrs 相关样式
	 */
	public BaseTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 构造函数
	 * @param context Window Context
	 * @param attrs 相关样式
	 */
	public BaseTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 构造函数
	 * @param context Window Context
	 */
	public BaseTitleBar(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * A subclass that overrides this must call super, or the container getters return null.
	 */
	protected void initView(Context context) {
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.base_title_bar, this);
		backgroundView = findViewById(R.id.titlebar_id_root);
		leftContainer = (ViewGroup) findViewById(R.id.titlebar_id_leftContainer);
		centerContainer = (ViewGroup) findViewById(R.id.titlebar_id_centerContainer);
		rightContainer = (ViewGroup) findViewById(R.id.titlebar_id_rightContainer);
	}

	/**
	 * 获取中间View，<b>就是centerContainer添加的第一个View</b>
	 */
	public View getCenterView() {
		// Returns null when the center container has no children, because getChildAt returns null
		// for an index out of range.
		return getCenterContainer().getChildAt(0);
	}

	/**
	 * 获取左侧View，<b>就是leftContainer添加的第一个View</b>
	 */
	public View getLeftView() {
		return getLeftContainer().getChildAt(0);
	}

	/**
	 * 获取右侧ViewGroup，<b>就是rightContainer</b>
	 */
	public View getRightView() {
		// Unlike the other two getters, this one returns the container itself, not its first
		// child.
		return getRightContainer();
	}

	/**
	 * 根据颜色值来设置背景
	 * @param colorId 颜色值
	 */
	@Override
	public void setBackgroundColor(int colorId) {
		// A call made before initView, including one from the superclass constructor while it
		// applies a background, finds backgroundView null and is dropped.
		if (backgroundView != null)
			backgroundView.setBackgroundColor(colorId);
	}

	/**
	 * 根据背景图Drawable来设置背景
	 * @param background background
	 */
	@Override
	public void setBackgroundDrawable(Drawable background) {
		if (backgroundView != null)
			backgroundView.setBackgroundDrawable(background);
	}

	/**
	 * 根据背景图resId来设置背景
	 * @param resid resid
	 */
	@Override
	public void setBackgroundResource(int resid) {
		if (backgroundView != null)
			backgroundView.setBackgroundResource(resid);
	}

	/**
	 * 根据xml文件生成View，并添加到中间容器中
	 * @param layoutId layoutRes
	 * @return 中间容器
	 */
	public View setCenterView(int layoutId) {
		getCenterContainer().removeAllViews();
		// With a non-null root, inflate attaches the layout and returns the root. So view is the
		// center container itself, and the centering rule below is applied to that container
		// inside the bar.
		View view = inflater.inflate(layoutId, getCenterContainer());
		if (view != null) {
			RelativeLayout.LayoutParams currentLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			if (currentLayoutParams == null)
				currentLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE, which turns the rule on; the cast above needs the params
			// to be RelativeLayout params.
			currentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			view.setLayoutParams(currentLayoutParams);
		}
		return view;
	}

	/**
	 * 将特定View添加到中间容器中
	 * @param view 给定view
	 */
	public void setCenterView(View view) {
		getCenterContainer().removeAllViews();
		if (view != null) {
			// After addView the view carries either its own params or the container's defaults,
			// and the cast below needs them to be RelativeLayout params.
			getCenterContainer().addView(view);

			RelativeLayout.LayoutParams currentLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			if (currentLayoutParams == null)
				currentLayoutParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			currentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			view.setLayoutParams(currentLayoutParams);
		}
	}

	/**
	 * 根据xml文件生成View，并添加到左侧容器中
	 * @param layoutId layoutRes
	 * @return 左侧容器
	 */
	public View setLeftView(int layoutId) {
		getLeftContainer().removeAllViews();
		// Returns the left container, not the root of the inflated layout, because inflate returns
		// the root it was given.
		return inflater.inflate(layoutId, getLeftContainer());
	}

	/**
	 * 将特定View添加到左侧容器中
	 * @param view 给定view
	 */
	public void setLeftView(View view) {
		getLeftContainer().removeAllViews();
		// A null view just leaves the container empty.
		if (view != null)
			getLeftContainer().addView(view);
	}

	/**
	 * 根据xml文件生成View，并添加到右侧容器中
	 * @param layoutId layoutRes
	 * @return 右侧容器
	 */
	public View setRightView(int layoutId) {
		getRightContainer().removeAllViews();
		// As in setLeftView, the returned view is the right container itself.
		return inflater.inflate(layoutId, getRightContainer());
	}

	/**
	 * 将特定View添加到右侧容器中
	 * @param view 给定view
	 */
	public void setRightView(View view) {
		getRightContainer().removeAllViews();
		// A null view just leaves the container empty.
		if (view != null)
			getRightContainer().addView(view);
	}
}
