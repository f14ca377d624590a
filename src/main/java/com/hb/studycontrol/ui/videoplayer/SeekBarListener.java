/*
 * Seek bar listener for the full-screen control view that acts only when a drag ends.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.widget.SeekBar;

/**
 * 全屏控制栏进度条：松手时跳到拖动到的位置(秒)，由fragment.seek判断是否允许快进
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final VideoPlayerDefaultControlView view;

    SeekBarListener(VideoPlayerDefaultControlView view)
    {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // Needs both a fragment and view.isSeek(); otherwise the release is ignored, unlike
        // GradeLevelUtil, which checks only the fragment.
        if (view.fragment != null && view.isSeek())
        {
            view.fragment.seek(seekBar.getProgress());
        }
    }
}
