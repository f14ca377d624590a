/*
 * Lays its children out left to right and starts a new row when their running width reaches the
 * width it is given. onMeasure measures each child at its preferred size and works out its left,
 * top, right and bottom edges. It stores these in childBounds, keyed by the child, and takes the
 * last row's bottom as its own height. onLayout then places each child from that map, so it needs
 * a measure pass to have run first.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.hb.common.android.util.DensityUtil;

import java.util.Hashtable;

public class AutoWrapLayout extends LinearLayout {

	/**
	 * Maps each child view to its computed edges: x and y hold left and top, while width and
	 * height hold the right and bottom coordinates passed straight to layout.
	 */
	Hashtable childBounds = new Hashtable();
	int itemLeft;
	int itemRight;
	int rowBottom;
	int rowTop;

	public AutoWrapLayout(Context context) {
		super(context);
	}

	public AutoWrapLayout(Context context, int unused1, int unused2) {
		super(context);
	}

	public AutoWrapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new LinearLayout.LayoutParams(1, 1);
	}

	/**
	 * Walks back through the row to find the left edge: padding left for the first child, then
	 * each earlier child's width plus a 12 px gap. Widths 100 and 80 with zero padding put the
	 * third child at 100 + 12 + 80 + 12 = 204.
	 */
	public int getPosition(int indexInRow, int childIndex) {
		if (indexInRow > 0) {
			return getPosition(indexInRow - 1, childIndex - 1) + getChildAt(childIndex - 1).getMeasuredWidth() + 12;
		}
		return getPaddingLeft();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			WrapLine wrapLine = (WrapLine)this.childBounds.get(child);
			if (wrapLine != null)
				child.layout(wrapLine.x, wrapLine.y, wrapLine.width, wrapLine.height);
		} 
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Context c = getContext();
		int maxWidth = (MeasureSpec.getSize(widthMeasureSpec));
		int childCount = getChildCount();
		//记录每一行布局下第一个View的起始位置
		int rowStartIndex = 0;
		//记录上一行布局的顶部(用于换行时计算布局的Y轴)
		int lastLineHeight = 0;
		int upTotalWidth = 0;
		int viewHeight = 0;
		int j;
        this.itemLeft = 0;
        this.itemRight = 0;
        this.rowTop = 0;
        this.rowBottom = 0;
        for (j = 0; j < childCount; j++) {
            View child = getChildAt(j);
            // Zero specs are UNSPECIFIED with size 0, so each child takes its own preferred size.
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            viewHeight = child.getMeasuredHeight();
            upTotalWidth += childWidth;
            WrapLine wrapLine = new WrapLine(this);
            this.itemLeft = getPosition(j - rowStartIndex, j);
            this.itemRight = (this.itemLeft + childWidth);
            // The wrap test sums child widths only, not the 12 px gaps or padding. With a 300 px
            // limit and widths 100, 100 and 120, the third child brings the sum to 320 and moves
            // to a new row.
            if (upTotalWidth >= maxWidth) {
                rowStartIndex = j;
                this.itemLeft = 0;
                this.itemRight = (this.itemLeft + childWidth);
                // A wrapped row starts at x 0 and its top sits one child height plus 4 dp below
                // the previous row's top.
                this.rowTop = (lastLineHeight + viewHeight + DensityUtil.dip2px(c, 4.0F));
                upTotalWidth = childWidth;
            }
            // A gone child does not move rowBottom.
            if (child.getVisibility() != View.GONE) {
                this.rowBottom = (this.rowTop + viewHeight + DensityUtil.dip2px(c, 4.0F));
            }
            lastLineHeight = this.rowTop;
            wrapLine.x = this.itemLeft;
            wrapLine.y = (this.rowTop + DensityUtil.dip2px(c, 4.0F));
            wrapLine.width = this.itemRight;
            wrapLine.height = this.rowBottom;
            this.childBounds.put(child, wrapLine);
        }
        // The height is the bottom of the last visible child, since gone children leave rowBottom
        // unchanged.
        setMeasuredDimension(maxWidth, this.rowBottom);
	}
}
