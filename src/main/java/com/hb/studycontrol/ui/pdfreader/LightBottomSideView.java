/*
 * Brightness bar of the PDF reader: one seek bar with range 0..255 that mirrors the window
 * brightness through BrightnessUtil. onBottomChange loads the current value when the bar is shown,
 * and user drags write it back at once.
 */
package com.hb.studycontrol.ui.pdfreader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.hb.studycontrol.ui.StudyViewBaseFragment;

/**
 * 亮度底栏：拖动调节当前窗口亮度(0~255)
 */
public class LightBottomSideView extends PageBottomSideBaseView implements SeekBar.OnSeekBarChangeListener {
    private SeekBar seekBar;

    public LightBottomSideView(Context context) {
        super(context);
        initView(context);
    }

    public LightBottomSideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LightBottomSideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        seekBar = new SeekBar(context);
        // This matches BrightnessUtil's scale, so progress passes through without conversion.
        seekBar.setMax(255);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = seekBar;
    }

    /**
     * 显示时按窗口当前亮度刷新进度条
     */
    public void onBottomChange() {
        // Only an Activity context has a window to read; otherwise the bar keeps its old value.
        if (getContext() instanceof Activity) {
            seekBar.setProgress(BrightnessUtil.getScreenBrightness((Activity) getContext()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Skips the change made by onBottomChange's setProgress, which would otherwise write back
        // the value just read.
        if (fromUser) {
            BrightnessUtil.setBrightness(getContext(), progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void setFragment(StudyViewBaseFragment fragment) {
        // A null fragment is ignored, keeping the previous one.
        if (fragment != null) {
            this.fragment = fragment;
        }
    }
}
