/*
 * Seek bar listener for the small control view: only the end of a drag acts, and it passes the
 * bar's progress to the fragment's seek.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.widget.SeekBar;

/**
 * 竖屏控制栏进度条：松手时跳到拖动到的位置(秒)
 */
class GradeLevelUtil implements SeekBar.OnSeekBarChangeListener
{
    final VideoPlayerSmallControlView view;

    GradeLevelUtil(VideoPlayerSmallControlView view)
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
        // With no fragment the release is ignored; unlike SeekBarListener there is no isSeek check
        // here.
        if (view.fragment != null)
        {
            view.fragment.seek(seekBar.getProgress());
        }
    }
}
