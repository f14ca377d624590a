/*
 * Shows a centred horizontal row holding a spinning ProgressBar and a grey label. lockLoadData
 * makes the view visible and sets the flag that isLockLoadData reports. unLockLoadData clears that
 * flag and hides the view.
 */
package com.hb.studycontrol.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载提示：转圈加文字。lockLoadData显示并锁定，unLockLoadData解锁并隐藏。
 */
public class LoadDataProgressView extends LinearLayout {

    private TextView textView;
    /**
     * The view starts out visible while this flag is false, so isLockLoadData returns false until
     * the first lockLoadData call.
     */
    private boolean locked = false;

    public LoadDataProgressView(Context context) {
        super(context);
        init(context);
    }

    public LoadDataProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this method, so textView exists before any lockLoadData(String) call
     * writes to it.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setText("正在加载...");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isLockLoadData() {
        return locked;
    }

    public void lockLoadData() {
        locked = true;
        setVisibility(VISIBLE);
    }

    /**
     * The text set here stays for later lockLoadData() calls, because unlocking never puts the
     * default text back.
     */
    public void lockLoadData(String text) {
        textView.setText(text);
        lockLoadData();
    }

    public void unLockLoadData() {
        locked = false;
        // GONE, not INVISIBLE, so the unlocked view takes no space in its parent.
        setVisibility(GONE);
    }
}
