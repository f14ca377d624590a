package com.hb.wmgct.ui.evaluation;

import android.view.MotionEvent;
import android.view.View;

class LineChartTouchListener implements android.view.View.OnTouchListener {
    final LineAbilityTrendEvaluationActivity activity;

    LineChartTouchListener(LineAbilityTrendEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On lift the scroll view may intercept again; during
        // any other action it is blocked so the chart keeps the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event to the chart's own handling.
        return false;
    }

}
