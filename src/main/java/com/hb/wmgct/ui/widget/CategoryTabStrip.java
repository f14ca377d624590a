/*
 * Horizontally scrolling row of tabs bound to a ViewPager. setViewPager registers the page
 * listener and builds one tab per adapter page from its title, and each tab's click goes to a
 * CategoryTabClickListener holding its position. The indicator rectangle comes from
 * selectedPosition and positionOffset, blending the selected label's edges toward the next
 * label's. draw paints the indicator, repaints the labels around the selection in the selected
 * colour clipped to it, then overlays edge fades. scrollToSelectedTab keeps the indicator inside
 * the visible area.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;

public class CategoryTabStrip extends HorizontalScrollView {
    
    /**
     * 拖动导航条目 
     */
    private Drawable indicatorDrawable;
    
    /**
     * 当前选中条目
     */
    private Rect indicatorBounds;
    /**
     * Single horizontal row holding the tab views; a child's index equals its tab position.
     */
    LinearLayout tabContainer;
    int tabCount;
    private final CategoryTabStripListener pageChangeListener = new CategoryTabStripListener(this);
    /**
     * Page index and fraction of the way toward the next page; computeIndicatorRect blends only
     * when the fraction is above 0 and a next tab exists.
     */
    int selectedPosition = 0;
    float positionOffset = 0.0F;
    /**
     * Gap in pixels, after the constructor's dp conversion, kept between the indicator and the
     * visible edges when scrolling.
     */
    private int tabPadding = 10;
    /**
     * Scroll target last requested, compared so scrollTo runs only when it changes.
     */
    private int lastScrollX = 0;
    
    /**
     * 左右提示
     */
    private Drawable leftFadeDrawable;
    private Drawable rightFadeDrawable;
    private LayoutInflater inflater;
    private LinearLayout.LayoutParams tabLayoutParams;
    ViewPager viewPager;
    /**
     * One drawable each for the tabs before, at and after the selection, indexed by position minus
     * selectedPosition plus one.
     */
    private TextDrawable[] textDrawables;
    OnTabClickListener tabClickListener;

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.inflater = LayoutInflater.from(context);
        this.textDrawables = new TextDrawable[3];
        for (int t = 0; t < this.textDrawables.length; t++) {
            this.textDrawables[t] = new TextDrawable(getContext());
        }
        this.indicatorBounds = new Rect();
        // Fill viewport stretches the row to the strip's width when the tabs are narrower;
        // clearing the no-draw flag lets the overridden draw run.
        setFillViewport(true);
        setWillNotDraw(false);
        this.tabContainer = new LinearLayout(context);
        this.tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(this.tabContainer);
        // 10 dp becomes 20 px at density 2.
        this.tabPadding = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tabPadding, getResources().getDisplayMetrics()));
        this.tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.indicatorDrawable = getResources().getDrawable(R.drawable.bg_category_indicator);
        this.leftFadeDrawable = getResources().getDrawable(R.drawable.ic_category_left_edge);
        this.rightFadeDrawable = getResources().getDrawable(R.drawable.ic_category_right_edge);
    }

    /**
     * Content width minus viewport width plus horizontal padding, never below 0.
     */
    final int getMaxScrollX() {
        if (getChildCount() > 0) {
            return Math.max(0, getChildAt(0).getWidth() - getWidth() + getPaddingLeft() + getPaddingRight());
        }
        return 0;
    }

    /**
     * Scrolls just enough to bring the indicator back inside the view with tabPadding to spare.
     * With scroll 0, width 400, padding 20 and an indicator right edge of 450, the target becomes
     * 450 - 400 + 20 = 70.
     */
    void scrollToSelectedTab(int offset, int ignore) {
        if (this.tabCount == 0) {
            return;
        }else{
	        computeIndicatorRect(this.indicatorBounds);
	        int scrollX = this.lastScrollX;
	        if (this.indicatorBounds.left < getScrollX() + this.tabPadding) {
	            scrollX = this.indicatorBounds.left - this.tabPadding;
	        } else if (this.indicatorBounds.right > getScrollX() + getWidth() - this.tabPadding) {
	            scrollX = this.indicatorBounds.right - getWidth() + this.tabPadding;
	        }
	        if (scrollX != this.lastScrollX) {
	            this.lastScrollX = scrollX;
	            scrollTo(scrollX, 0);
	        }
        }
    }
    
    /**
     * position is also the child index, so tabs must be added in order from 0.
     */
    private void addTab(int position, String text) {
    	// Inflated without attaching, so addView below can apply tabLayoutParams: wrap-content
    	// width, full height.
    	ViewGroup tabView = (ViewGroup) inflater.inflate(R.layout.tab_simple_text, this, false);
        TextView label = (TextView) tabView.findViewById(R.id.tab_simple_text_label);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine();
        label.setFocusable(true);
        label.setTextColor(getResources().getColor(R.color.category_bar_text_color));
        tabView.setOnClickListener(new CategoryTabClickListener(this, position));
        this.tabContainer.addView(tabView, position, this.tabLayoutParams);
    }

    /**
     * Interpolates linearly between the selected label and the next one. Label left 100, next left
     * 200 and offset 0.25 give 100 * 0.75 + 200 * 0.25 = 125. The result is shifted by the strip's
     * padding, and when no tab exists at selectedPosition the rect keeps its old value.
     */
    private void computeIndicatorRect(Rect rect) {
        ViewGroup tab = (ViewGroup) this.tabContainer.getChildAt(this.selectedPosition);
        if (tab != null) {
            TextView textView = (TextView) tab.findViewById(R.id.tab_simple_text_label);
            float left = tab.getLeft() + textView.getLeft();
            float right = left + textView.getWidth();
            if ((this.positionOffset > 0.0F) && (this.selectedPosition < this.tabCount - 1)) {
            	ViewGroup nextTab = (ViewGroup) this.tabContainer.getChildAt(this.selectedPosition + 1);
                TextView nextLabel = (TextView) nextTab.findViewById(R.id.tab_simple_text_label);
                float nextLeft = nextTab.getLeft() + nextLabel.getLeft();
                left = left * (1.0F - this.positionOffset) + this.positionOffset * nextLeft;
                right = right * (1.0F - this.positionOffset) + this.positionOffset * (nextLeft + nextLabel.getWidth());
            }
            rect.set((int) left + getPaddingLeft(), tab.getTop() + getPaddingTop() + textView.getTop(), (int) right + getPaddingLeft(), tab.getTop() + getPaddingTop() + textView.getTop() + textView.getHeight());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Tabs are drawn first so the indicator and highlighted text land on top.
        super.draw(canvas);
        computeIndicatorRect(this.indicatorBounds);
        if (this.indicatorDrawable != null) {
            this.indicatorDrawable.setBounds(this.indicatorBounds);
            this.indicatorDrawable.draw(canvas);
        }
        for (int i = 0; i < this.tabContainer.getChildCount(); i++) {
            // Only the selected tab and its neighbours are checked, since the indicator spans from
            // the selected label toward the next one.
            if ((i >= this.selectedPosition - 1) && (i <= this.selectedPosition + 1)) {
                ViewGroup tab = (ViewGroup) this.tabContainer.getChildAt(i);
                TextView textView = (TextView) tab.findViewById(R.id.tab_simple_text_label);
                if (textView != null) {
                    TextDrawable textDrawable = this.textDrawables[(i - this.selectedPosition + 1)];
                    int saveCount = canvas.save();
                    computeIndicatorRect(this.indicatorBounds);
                    // Clipping to the indicator recolours a label only where the indicator covers
                    // it, so a label half covered mid-swipe is half recoloured.
                    canvas.clipRect(this.indicatorBounds);
                    textDrawable.setText(textView.getText());
                    textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize());
                    textDrawable.setTextColor(getResources().getColor(R.color.category_bar_text_color_selected));
                    // Centres the text on the label inside its tab, shifted by the strip's padding
                    // like the indicator.
                    int offsetX = tab.getLeft() + textView.getLeft() + (textView.getWidth() - textDrawable.getIntrinsicWidth()) / 2 + getPaddingLeft();
                    int offsetY = tab.getTop() + textView.getTop() + (textView.getHeight() - textDrawable.getIntrinsicHeight()) / 2 + getPaddingTop();
                    textDrawable.setBounds(offsetX, offsetY, textDrawable.getIntrinsicWidth() + offsetX, textDrawable.getIntrinsicHeight() + offsetY);
                    textDrawable.draw(canvas);
                    canvas.restoreToCount(saveCount);
                }
            }
        }
        int scrollX = getScrollX();
        int height = getHeight();
        int width = getWidth();
        int fadeSaveCount = canvas.save();
        // Translating by the scroll offset puts the fades at the visible edges. The left one shows
        // once scrolled away from 0, and the right one while more content remains.
        canvas.translate(scrollX, 0.0F);
        if ((this.leftFadeDrawable != null) && (scrollX > 0)) {
            this.leftFadeDrawable.setBounds(0, 0, this.leftFadeDrawable.getIntrinsicWidth(), height);
            this.leftFadeDrawable.draw(canvas);
        }
        if ((this.rightFadeDrawable != null) && (scrollX < getMaxScrollX())) {
            this.rightFadeDrawable.setBounds(width - this.rightFadeDrawable.getIntrinsicWidth(), 0, width, height);
            this.rightFadeDrawable.draw(canvas);
        }
        canvas.restoreToCount(fadeSaveCount);
    }
    
    public void notifyDataSetChanged() {
        this.tabContainer.removeAllViews();
        // Rebuilds every tab from the adapter; each page title must be non-null, since toString is
        // called on it.
        this.tabCount = this.viewPager.getAdapter().getCount();
        for (int t = 0; t < this.tabCount; t++) {
            addTab(t, this.viewPager.getAdapter().getPageTitle(t).toString());
        }
    }

    public void setOnClickTabListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setSelectedTab(int position) {
        if (this.viewPager != null) {
            // No-op until setViewPager has run.
            this.viewPager.setCurrentItem(position);
        }
    }

    @SuppressWarnings("deprecation")
	public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // The pager needs its adapter before this call, or it throws with only viewPager changed.
        if (this.viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // This deprecated setter holds a single listener, so it replaces any set earlier on the
        // pager.
        pager.setOnPageChangeListener(this.pageChangeListener);
        notifyDataSetChanged();
    }
    
}
