/*
 * A tab menu. It is a vertical layout with a row of tab labels, a 1dp separator, and a frame that
 * holds a dimming mask and a container of popup views. setDropDownMenu fills the tab row with
 * TextView tabs and dividers in turn, and places each popup view in the container at the tab's
 * number. The tab at child index i therefore opens popup i/2. Tab clicks reach switchTab through
 * DropDownTabClickListener, and mask clicks reach closeMenu through DropDownMenuCloseListener.
 * currentTab holds the open tab's child index, or -1 when closed, and most public methods read or
 * write it. setDropDownMenu must run before any tab is switched or closed, since it creates the
 * mask and popup container.
 */
package com.hb.wmgct.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;

import java.util.List;

/**
 * 页签菜单
 */
public class DropDownMenu extends LinearLayout {
    /**
     * Child index in tabLayout, always even because dividers sit at odd positions; -1 means
     * closed.
     */
    private int currentTab = -1;

    private int dividerColor = 0xffcccccc;
    private int selectedTextColor = 0xff890c85;
    private int textColor = 0xff111111;
   
    private int maskColor = 0x88888888;
    /**
     * Used as pixels: the dimension default is 14 px, and tabs apply it with COMPLEX_UNIT_PX.
     */
    private int textSize = 14;
	private int selectedIconId;
	private int unselectedIconId;
	private LinearLayout tabLayout;
	private FrameLayout containerLayout;
    private FrameLayout popupContainer;
    private View maskView;
    
    /**
     * 布局组件
     */
    public DropDownMenu(Context context) {
        this(context, null);
    }
    /**
     * 布局组件
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * 布局组件
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // 顶部分割线颜色
        int topDividerColor = typedArray.getColor(0,
                0xffcccccc);
        dividerColor = typedArray.getColor(R.styleable.DropDownMenu_divider_color,
                dividerColor);
        selectedTextColor = typedArray.getColor(R.styleable.DropDownMenu_selected_color,
                selectedTextColor);
        textColor = typedArray.getColor(R.styleable.DropDownMenu_text_color,
                textColor);
        int tabBackgroundColor = typedArray.getColor(R.styleable.DropDownMenu_tab_back_color,
                0xffffffff);
        maskColor = typedArray.getColor(R.styleable.DropDownMenu_mask_color,
                maskColor);
        textSize = typedArray.getDimensionPixelSize(R.styleable.DropDownMenu_text_size,
                textSize);
        selectedIconId = typedArray.getResourceId(R.styleable.DropDownMenu_selected_icon,
        		selectedIconId);
        unselectedIconId = typedArray.getResourceId(R.styleable.DropDownMenu_unselected_icon,
        		unselectedIconId);
        // The TypedArray is returned to the system once every attribute has been read.
        typedArray.recycle();
        
        LinearLayout.LayoutParams params;
        FrameLayout.LayoutParams params3;
        View sepView;
        /**
         * 布局选择框
         */
        tabLayout = new LinearLayout(context);
        params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(tabBackgroundColor);
        tabLayout.setLayoutParams(params);
        // Children are added at fixed positions: tabs at 0, separator at 1, container at 2.
        addView(tabLayout, 0);
        
        sepView=new View(getContext());
        LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(1));
        sepView.setLayoutParams(params1);
        sepView.setBackgroundColor(topDividerColor);
        this.addView(sepView, 1);
        /**
         * 布局容器
         */
        containerLayout = new FrameLayout(context);
        // The container fills the space left under the tab row and separator.
        params3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerLayout.setLayoutParams(params3);
        addView(containerLayout, 2);
        
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * tab开启关闭逻辑
     */
    final void switchTab(View v) {
    	System.out.println(currentTab);
    	   // A step of 2 visits only tabs and skips the dividers between them.
    	   for (int i = 0; i < tabLayout.getChildCount(); i+=2) {
    		if (v == tabLayout.getChildAt(i)) {
            	// Tapping the open tab again closes the menu.
            	if (currentTab == i) {
                    closeMenu();
                } else {
                    // From the closed state, the popup container and mask are shown with
                    // animations. When switching from another open tab, only the new popup is
                    // shown, and the loop's else branch hides the old one.
                    if (currentTab == -1) {
                    	popupContainer.setVisibility(View.VISIBLE);
                    	popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.up_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.in));
                        // The third tab is child 4, so it shows popup 4 / 2 = 2.
                        popupContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    } else {
                    	popupContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }
                    currentTab = i;
                    
            		((TextView)tabLayout.getChildAt(i)).setTextColor(selectedTextColor);
                    ((TextView)tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedIconId),null);
                }
            } else {
            	((TextView)tabLayout.getChildAt(i)).setTextColor(textColor);
            	((TextView)tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconId),null);
                // Every tab not tapped is reset to plain colour and icon, and its popup is hidden.
                popupContainer.getChildAt(i/2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 布局选择框
     */
    private void addTab(List<String> tabTexts, final int i) {
        TextView tab = new TextView(getContext());
        
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Zero width with weight 1 gives each tab an equal share of the row.
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        tab.setTextColor(textColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(unselectedIconId),null);
        tab.setText(tabTexts.get(i));
        tab.setPadding(dpTpPx(5), dpTpPx(12), dpTpPx(5), dpTpPx(12));
        tab.setOnClickListener(new DropDownTabClickListener(this,tab));
        
        tabLayout.addView(tab);
        
        // Dividers go after every tab but the last, so 3 tabs give children tab, divider, tab,
        // divider, tab at indices 0 to 4.
        if (i < tabTexts.size() - 1) {
            View divider = new View(getContext());
            // A 0.5dp width rounds to 1 px at densities 1 and 1.5 through dpTpPx.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpTpPx(0.5f), LayoutParams.MATCH_PARENT);
            params.setMargins(0, dpTpPx(5), 0, dpTpPx(5));
            divider.setLayoutParams(params);
            divider.setBackgroundColor(dividerColor);
            tabLayout.addView(divider);
        }
    }

    /**
     * 初始化布局
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Tabs and popups are paired by position, so the two lists must have the same length.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }
        /**
    	 * 遮罩层
    	 */
    	maskView = new View(getContext());
    	// The mask fills the container and is added before popupContainer, so the FrameLayout
    	// draws popups on top of it.
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    	maskView.setLayoutParams(params);
    	maskView.setBackgroundColor(maskColor);
    	maskView.setOnClickListener(new DropDownMenuCloseListener(this));
        containerLayout.addView(maskView);
        maskView.setVisibility(View.GONE);
        
        /**
         * 容器组件add
         */
        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(View.GONE);
        containerLayout.addView(popupContainer);

        for (int i = 0; i < popupViews.size(); i++) {
        	// Popups wrap their height, so the mask stays visible below the open popup.
        	popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        	popupContainer.addView(popupViews.get(i), i);
        }
    }
    
    public void setTabText(String text){
    	// Renames only the open tab; nothing happens while the menu is closed.
    	if(this.currentTab!=-1){
    		((TextView)tabLayout.getChildAt(currentTab)).setText(text);
    	}
    }
    
    public void setTabClickable(boolean b){
    	  // Only tabs at even indices are changed; dividers are left alone.
    	  for (int i = 0; i < tabLayout.getChildCount(); i+=2) {
    		  tabLayout.getChildAt(i).setClickable(b);
    	  }
    }
    public void setCurrentTabPosition(int p){
    	// Converts a tab number to a child index (tab 1 becomes child 2) without showing any
    	// popup.
    	this.currentTab=p*2;
    }
    public boolean isShowing(){
    	return this.currentTab!=-1;
    }
    public int dpTpPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest; 12dp at density 1.5 is 18.0 and gives
        // 18.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5);
    }
    
    public int getMenuViewHeight(){
    	int h=0;
		if(tabLayout!=null){
			h=tabLayout.getMeasuredHeight();
		}
    	// Before layout the measured height is 0, so it is estimated as text size plus two 12dp
    	// paddings; 14 px text at density 2 gives 14 + 48 = 62.
    	return h==0?textSize+dpTpPx(12)*2:h;
    }
    
    public void closeMenu() {
        // Resets the open tab's look, hides the container and mask, and marks the menu closed; it
        // does nothing when already closed.
        if (currentTab != -1) {
       		((TextView) tabLayout.getChildAt(currentTab)).setTextColor(textColor);
            ((TextView)tabLayout.getChildAt(currentTab)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconId),null);
            popupContainer.setVisibility(View.GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.up_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.out));
            currentTab = -1;
        }	
    }

}
