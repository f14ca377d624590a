package com.hb.wmgct.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {
    final CustomExpandableListView listView;

    ScrollDirectionListener(CustomExpandableListView customexpandablelistview) {
        super();
        listView = customexpandablelistview;
    }

    /**
     * Claiming the down event is what makes later scroll events arrive.
     */
    public boolean onDown(MotionEvent motionevent) {
        return true;
    }

    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        // True only for mostly vertical drags. For example, distanceY 12 against distanceX 5
        // returns true.
        return Math.abs(f1) > Math.abs(f);
    }
}
