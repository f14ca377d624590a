package com.hb.wmgct.ui.evaluation;

import android.view.MotionEvent;
import android.view.View;

class LineChartTouchListener implements android.view.View.OnTouchListener {
    final LineAbilityTrendEvaluationActivity activity;

    LineChartTouchListener(LineAbilityTrendEvaluationActivity activity1) {
        activity = activity1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // Action 1 is MotionEvent.ACTION_UP. On lift the scroll view may intercept again; during
        // any other action it is blocked so the chart keeps the gesture.
        if (motionevent.getAction() == 1) {
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event to the chart's own handling.
        return false;
    }

}
