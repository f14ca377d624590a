/*
 * Common base of the PDF reader's bottom bars: a FrameLayout that keeps the fragment the bar
 * controls and the view holding its content. Subclasses build that content in code or inflate it
 * with initContentView.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hb.studycontrol.ui.StudyViewBaseFragment;

/**
 * PDF控制栏底栏的基类
 */
public class PageBottomSideBaseView extends FrameLayout {
    protected StudyViewBaseFragment fragment;
    protected View contentView;

    public PageBottomSideBaseView(Context context) {
        super(context);
    }

    public PageBottomSideBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageBottomSideBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 把布局加到本视图中，contentView为布局的根
     */
    protected void initContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, this);
    }

    /**
     * Unlike the overrides in the flip and light bars, this accepts null.
     */
    public void setFragment(StudyViewBaseFragment fragment) {
        this.fragment = fragment;
    }
}
