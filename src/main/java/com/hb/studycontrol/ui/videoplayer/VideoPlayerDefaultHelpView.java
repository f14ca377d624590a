/*
 * A frame with a half-transparent black fill and one centred white hint text. It holds no logic,
 * so showing and hiding it are left to whoever adds it.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 视频操作提示层，首次加载课件3秒后隐藏(HideHandOutRunnable)
 */
public class VideoPlayerDefaultHelpView extends FrameLayout
{
    public VideoPlayerDefaultHelpView(Context context)
    {
        super(context);
        // Alpha 0x80 is 128 of 255, about half opacity over black.
        setBackgroundColor(0x80000000);
        TextView hintText = new TextView(context);
        hintText.setTextColor(Color.WHITE);
        hintText.setGravity(Gravity.CENTER);
        hintText.setText("点击画面显示或隐藏控制栏\n拖动进度条调整播放位置");
        addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
