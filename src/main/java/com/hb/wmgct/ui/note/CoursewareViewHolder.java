/*
 * Caches one courseware row's views and the position it currently shows.
 */
package com.hb.wmgct.ui.note;

import android.widget.TextView;

public class CoursewareViewHolder {

    TextView titleView;
    TextView countView;
    int position;

    protected CoursewareViewHolder() {

    }
}
