/*
 * Copies the drop-down menu's height into the course list's top margin, reading the height at the
 * moment it runs. The list's layout params are cast, so they must be FrameLayout.LayoutParams.
 */
package com.hb.wmgct.ui.note;

import android.widget.FrameLayout;

class TopMarginRunnable implements Runnable {

    final MyNoteCourseListActivity activity;

    TopMarginRunnable(MyNoteCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Push the course list below the drop-down menu bar
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.courseListView
                .getLayoutParams();
        layoutParams.topMargin = activity.dropDownMenu.getMenuViewHeight();
        activity.courseListView.setLayoutParams(layoutParams);
    }
}
