/*
 * Consumes every touch on the picture and tracks the press. ACTION_DOWN stores the start point and
 * sets downing, and ACTION_UP or ACTION_CANCEL clears it. An up within the touch slop of the start
 * toggles the fragment's control view between VISIBLE and INVISIBLE.
 */
package com.hb.studycontrol.ui.videoplayer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 视频触屏层：点击画面显示或隐藏控制栏；手指按下期间isDowning为true
 */
public class VideoPlayerDefaultTouchView extends FrameLayout
{
    private final VideoPlayerFragment fragment;
    private boolean downing = false;
    private float downX;
    private float downY;

    public VideoPlayerDefaultTouchView(Context context, VideoPlayerFragment fragment)
    {
        super(context);
        this.fragment = fragment;
    }

    public boolean isDowning()
    {
        return downing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                downing = true;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                downing = false;
                // Slop is the system's scaled distance a finger may drift and still count as a
                // tap; with a slop of 24 px, a 10 px move toggles and a 30 px move does not.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A press that did not move is a tap on the picture.
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop)
                {
                    toggleControlView();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only clears the flag and never toggles.
                downing = false;
                break;
            default:
                break;
        }
        // Returning true for every event keeps the gesture in this view, so the UP arrives after
        // the DOWN.
        return true;
    }

    private void toggleControlView()
    {
        View controlView = fragment.getControlView();
        if (controlView != null)
        {
            // INVISIBLE rather than GONE keeps the control view's layout space.
            controlView.setVisibility(controlView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
