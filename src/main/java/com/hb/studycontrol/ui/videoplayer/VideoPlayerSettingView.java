/*
 * Builds a vertical panel with two labelled seek bars: screen brightness on a 0 to 255 scale and
 * the music stream volume. Each bar's value is applied while the user drags it. The panel is the
 * listener for both bars and tells them apart by reference.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hb.common.android.util.DensityUtil;
import com.hb.studycontrol.ui.pdfreader.BrightnessUtil;

/**
 * 播放设置面板：屏幕亮度和音量
 */
public class VideoPlayerSettingView extends LinearLayout implements SeekBar.OnSeekBarChangeListener
{
    private SeekBar brightnessBar;
    private SeekBar volumeBar;
    private AudioManager audioManager;

    public VideoPlayerSettingView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC000000);
        // 16 dp of padding, converted to pixels for the current density.
        int padding = DensityUtil.dip2px(context, 16);
        setPadding(padding, padding, padding, padding);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Brightness starts from the current screen value when the context is an Activity;
        // otherwise the bar starts full at 255.
        brightnessBar = addSeekBar(context, "亮度", 255,
                context instanceof Activity ? BrightnessUtil.getScreenBrightness((Activity) context) : 255);
        // Volume uses the device's own range for STREAM_MUSIC; a max of 15 gives positions 0 to
        // 15.
        volumeBar = addSeekBar(context, "音量", audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private SeekBar addSeekBar(Context context, String title, int max, int progress)
    {
        TextView titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setText(title);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        // Set after setProgress; the starting value is not from the user anyway, so it is never
        // applied back.
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Changes made in code are ignored, so only drags change brightness or volume.
        if (!fromUser)
            return;
        if (seekBar == brightnessBar)
        {
            BrightnessUtil.setBrightness(getContext(), progress);
        }
        else if (seekBar == volumeBar)
        {
            // Flags 0 change the volume without showing the system volume bar or playing a sound.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
